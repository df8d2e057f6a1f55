// Stand-in for the game mode, not its code: container input acts on the player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /** QUICK_MOVE moves the slot's stack to the first empty slot on the other side, if any. */
    public void handleContainerInput(int containerId, int slotIndex, int button, ContainerInput input, LocalPlayer player) {
        // Moves stacks locally and ignores other inputs; the game sends every input to the server.
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null || menu.containerId != containerId || input != ContainerInput.QUICK_MOVE) {
            return;
        }
        Slot from = menu.slots.get(slotIndex);
        boolean fromPlayer = from.container == player.getInventory();
        for (Slot to : menu.slots) {
            if ((to.container == player.getInventory()) != fromPlayer && !to.hasItem()) {
                to.set(from.getItem());
                from.set(ItemStack.EMPTY);
                return;
            }
        }
    }
}
