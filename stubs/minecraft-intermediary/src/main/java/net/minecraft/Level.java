// Stand-in for the game's level, not its code: blocks by position, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class Level {
	private final boolean clientSide;
	private final Map<BlockPos, class_2248> blocks = new HashMap<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean method_8608() {
		return clientSide;
	}

	public void setBlock(BlockPos pos, class_2248 block) {
		blocks.put(pos, block);
	}

	public BlockState method_8320(BlockPos pos) {
		// Each unknown position gets a new plain block here; the game has a single shared air
		// block.
		return new BlockState(blocks.getOrDefault(pos, new class_2248()));
	}
}
