// Stand-in for the game's shulker box menu, not its code: the box's slots, then the player's 36.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ShulkerBoxMenu extends AbstractContainerMenu {
    public ShulkerBoxMenu(int containerId, Inventory inventory, Container container) {
        super(containerId);
        // Size is unchecked; the game's menu requires 27 slots.
        addSlots(container);
        addSlots(inventory);
    }
}
