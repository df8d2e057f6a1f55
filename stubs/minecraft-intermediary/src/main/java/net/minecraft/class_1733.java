// Stand-in for the game's shulker box menu (class_1733), not its code: the container's slots, then the player's 36.
package net.minecraft;

public class class_1733 extends class_1703 {
	public class_1733(int containerId, Inventory inventory, Container container) {
		super(containerId);
		addSlots(container);
		// As in the chest menu, the game adds slots 9 to 35 before the hotbar; here they go in
		// index order.
		addSlots(inventory);
	}
}
