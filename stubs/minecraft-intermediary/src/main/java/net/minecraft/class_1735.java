// Stand-in for the game's menu slot (class_1735), not its code.
package net.minecraft;

public class class_1735 {
	public final Container field_7871;
	private final int index;

	public class_1735(Container container, int index) {
		this.field_7871 = container;
		this.index = index;
	}

	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	public class_1799 method_7677() {
		return field_7871.getItem(index);
	}

	public void set(class_1799 stack) {
		field_7871.setItem(index, stack);
	}
}
