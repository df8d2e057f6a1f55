// Stand-in for the game's container screen (class_465), not its code.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	private final T menu;

	/**
	 * The game's constructor also takes the player's Inventory.
	 */
	public class_465(T menu, class_2561 title) {
		super(title);
		this.menu = menu;
	}

	public T method_17577() {
		return menu;
	}
}
