// Stand-in for the game's plain container (a chest's contents), not its code.
package net.minecraft;

import java.util.Arrays;

public class SimpleContainer implements Container {
	private final class_1799[] items;

	public SimpleContainer(int size) {
		items = new class_1799[size];
		Arrays.fill(items, class_1799.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return items.length;
	}

	@Override
	public class_1799 getItem(int slot) {
		// An out-of-range slot throws here; the game's SimpleContainer gives EMPTY.
		return items[slot];
	}

	@Override
	public void setItem(int slot, class_1799 stack) {
		items[slot] = stack;
	}
}
