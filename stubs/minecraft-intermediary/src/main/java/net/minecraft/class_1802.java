// Stand-in for the game's items (class_1802), not its code: AIR and a handful, some creative-only.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air");
	public static final class_1792 STONE = register("stone");
	public static final class_1792 DIRT = register("dirt");
	public static final class_1792 OAK_LOG = register("oak_log");
	public static final class_1792 COAL = register("coal");
	public static final class_1792 IRON_INGOT = register("iron_ingot");
	public static final class_1792 GOLD_INGOT = register("gold_ingot");
	public static final class_1792 DIAMOND = register("diamond");
	public static final class_1792 DIAMOND_SWORD = register("diamond_sword");
	public static final class_1792 EMERALD = register("emerald");
	public static final class_1792 BREAD = register("bread");
	public static final class_1792 TORCH = register("torch");
	public static final class_1792 BEDROCK = register("bedrock");
	public static final class_1792 PIG_SPAWN_EGG = register("pig_spawn_egg");
	public static final class_1792 COMMAND_BLOCK = register("command_block");
	public static final class_1792 INFESTED_STONE = register("infested_stone");

	/** Loading this class registers the game's items. */
	public static void bootstrap() {
	}

	/** Registers minecraft:path with the description id item.minecraft.path. */
	public static class_1792 register(String path) {
		// Every id gets item.minecraft.* here; in the game, block items such as stone or torch use
		// block.minecraft.* instead.
		return class_7923.field_41178.register(class_2960.method_60655("minecraft", path),
			new class_1792("item.minecraft." + path));
	}
}
