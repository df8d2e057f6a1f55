// Stand-in for the game's input constants (class_3675), not its code.
package net.minecraft;

public final class class_3675 {
	/** Key type: KEYSYM. */
	public enum class_307 { field_1668 }
}
