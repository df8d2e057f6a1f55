// Stand-in for the game's menu slot, not its code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int index;

    public Slot(Container container, int index) {
        this.container = container;
        this.index = index;
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public ItemStack getItem() {
        return container.getItem(index);
    }

    /**
     * Unlike the game's Slot, set here does not call setChanged afterwards.
     */
    public void set(ItemStack stack) {
        container.setItem(index, stack);
    }
}
