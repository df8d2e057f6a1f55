// Stand-in for the player's inventory, not its code: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public Inventory() {
        // The real inventory also holds armour and offhand slots.
        super(36);
    }
}
