// Stand-in for the game's item stack, not its code.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * With no count here, only AIR is empty; the game also checks count.
     */
    public boolean isEmpty() {
        return item == Items.AIR;
    }

    public Item getItem() {
        return item;
    }

    public Component getHoverName() {
        return Component.translatable(item.getDescriptionId());
    }
}
