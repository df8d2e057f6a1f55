// Stand-in for the game's block, not its code.
package net.minecraft.world.level.block;

public class EnderChestBlock extends Block {
}
