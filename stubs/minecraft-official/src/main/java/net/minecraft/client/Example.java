// Example host for the stand-in game, not the game's code: it starts the mod as Fabric Loader
// does, then plays the player's part. Arguments: item ids to pick, item ids in a chest.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.ChestBlock;

import org.lwjgl.glfw.GLFW;

public final class Example {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().startClient();
        Minecraft game = Minecraft.getInstance();

        game.pressKey(GLFW.GLFW_KEY_K);
        game.tick();
        Screen menu = game.gui.screen();
        System.out.println("Menu: " + drawn(menu));
        // The menu's panel is centred; the grid and the side buttons sit where a player sees them.
        int panelX = (Gui.WIDTH - 348) / 2;
        int panelTop = Math.max(4, (Gui.HEIGHT - 192) / 2);
        for (String id : args[0].split(",")) {
            id.chars().forEach(c -> menu.type((char) c));
            menu.click(panelX + 10 + 11, panelTop + 48 + 11);
            id.chars().forEach(c -> menu.type('\b'));
        }
        menu.click(panelX + 10 + 198 + 10 + 60, panelTop + 22 + 10);
        System.out.println("Menu: " + drawn(menu));
        game.gui.setScreen(null);

        BlockPos pos = new BlockPos(0, 64, 0);
        game.level.setBlock(pos, new ChestBlock());
        game.rightClick(pos);
        SimpleContainer chest = new SimpleContainer(27);
        String[] contents = args[1].split(",");
        for (int i = 0; i < contents.length; i++) {
            int slot = i;
            BuiltInRegistries.ITEM.getOptional(Identifier.tryParse(contents[i]))
                .ifPresent(item -> chest.setItem(slot, new ItemStack(item)));
        }
        game.gui.setScreen(new AbstractContainerScreen<>(
            new ChestMenu(1, game.player.getInventory(), chest), Component.literal("Chest")));
        for (int i = 0; i < 20; i++) {
            game.tick();
        }
        System.out.println("Chest: " + items(chest));
        System.out.println("Inventory: " + items(game.player.getInventory()));
        System.out.println("Told: " + game.player.told);
    }

    private static List<String> drawn(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.texts;
    }

    private static List<String> items(Container container) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (container.getItem(i).getItem() != Items.AIR) {
                ids.add(BuiltInRegistries.ITEM.getKey(container.getItem(i).getItem()).getPath());
            }
        }
        return ids;
    }
}
