// Stand-in for the player's inventory, not its code: 36 slots.
package net.minecraft;

public class Inventory extends SimpleContainer {
	public Inventory() {
		// The game's inventory has 41 slots, with armour and offhand; here only 36.
		super(36);
	}
}
