// Stand-in for the game's container, not its code.
package net.minecraft;

public interface Container {
	int getContainerSize();

	class_1799 getItem(int slot);

	void setItem(int slot, class_1799 stack);
}
