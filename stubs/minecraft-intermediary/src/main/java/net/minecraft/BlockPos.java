// Stand-in for the game's block position, not its code.
package net.minecraft;

public record BlockPos(int x, int y, int z) {
}
