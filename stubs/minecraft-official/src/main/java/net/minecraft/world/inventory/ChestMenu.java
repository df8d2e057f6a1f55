// Stand-in for the game's chest menu, not its code: the chest's slots, then the player's 36.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(int containerId, Inventory inventory, Container container) {
        super(containerId);
        // Size is unchecked, unlike the game's row check.
        addSlots(container);
        addSlots(inventory);
    }
}
