// Stand-in for the game mode, not its code: container input acts on the player's open menu.
package net.minecraft;

public class GameMode {
	/** QUICK_MOVE moves the slot's stack to the first empty slot on the other side, if any. */
	public void method_2906(int containerId, int slotIndex, int button, class_1713 input, LocalPlayer player) {
		class_1703 menu = player.containerMenu;
		if (menu == null || menu.field_7763 != containerId || input != class_1713.field_7794) {
			return;
		}
		class_1735 from = menu.field_7761.get(slotIndex);
		boolean fromPlayer = from.field_7871 == player.method_31548();
		// The game merges into matching stacks first; this takes only the first empty slot.
		for (class_1735 to : menu.field_7761) {
			if ((to.field_7871 == player.method_31548()) != fromPlayer && !to.method_7681()) {
				to.set(from.method_7677());
				from.set(class_1799.EMPTY);
				return;
			}
		}
	}
}
