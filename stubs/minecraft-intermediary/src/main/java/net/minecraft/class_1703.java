// Stand-in for the game's container menu (class_1703), not its code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final int field_7763;
	public final List<class_1735> field_7761 = new ArrayList<>();
	private class_1799 carried = class_1799.EMPTY;

	protected class_1703(int containerId) {
		this.field_7763 = containerId;
	}

	/** Adds every slot of the container, in order. */
	protected void addSlots(Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			field_7761.add(new class_1735(container, i));
		}
	}

	public class_1799 method_34255() {
		return carried;
	}

	public void setCarried(class_1799 carried) {
		this.carried = carried;
	}
}
