// Stand-in for the game's block hit result, not its code.
package net.minecraft;

public record BlockHitResult(BlockPos pos) {
	public BlockPos method_17777() {
		return pos;
	}
}
