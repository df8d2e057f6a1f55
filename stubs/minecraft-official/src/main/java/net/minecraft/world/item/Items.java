// Stand-in for the game's items, not its code: AIR and a handful, some creative-only.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item DIRT = register("dirt");
    public static final Item OAK_LOG = register("oak_log");
    public static final Item COAL = register("coal");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item EMERALD = register("emerald");
    public static final Item BREAD = register("bread");
    public static final Item TORCH = register("torch");
    public static final Item BEDROCK = register("bedrock");
    public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg");
    public static final Item COMMAND_BLOCK = register("command_block");
    public static final Item INFESTED_STONE = register("infested_stone");

    /** Loading this class registers the game's items. */
    public static void bootstrap() {
    }

    /** Registers minecraft:path with the description id item.minecraft.path. */
    public static Item register(String path) {
        // Every item gets item.minecraft.path here, whereas in the game block items such as stone
        // or torch take the block's block.minecraft id.
        return BuiltInRegistries.ITEM.register(Identifier.fromNamespaceAndPath("minecraft", path),
            new Item("item.minecraft." + path));
    }
}
