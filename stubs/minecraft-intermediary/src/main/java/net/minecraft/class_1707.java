// Stand-in for the game's chest menu (class_1707), not its code: the container's slots, then the player's 36.
package net.minecraft;

public class class_1707 extends class_1703 {
	public class_1707(int containerId, Inventory inventory, Container container) {
		super(containerId);
		addSlots(container);
		// The game adds the player's slots 9 to 35 before the hotbar's 0 to 8; here they go in
		// index order.
		addSlots(inventory);
	}
}
