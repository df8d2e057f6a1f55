// Stand-in for the game's built-in registries (class_7923), not its code.
package net.minecraft;

public final class class_7923 {
	/** Items. */
	public static final Registry<class_1792> field_41178 = new Registry<>();

	static {
		class_1802.bootstrap();
	}
}
