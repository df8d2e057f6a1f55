// Stand-in for the game's block state, not its code.
package net.minecraft;

public record BlockState(class_2248 block) {
	public class_2248 method_26204() {
		return block;
	}
}
