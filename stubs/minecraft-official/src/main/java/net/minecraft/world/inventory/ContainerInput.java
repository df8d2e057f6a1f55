// Stand-in for the game's container input kinds, not its code.
package net.minecraft.world.inventory;

public enum ContainerInput { QUICK_MOVE }
