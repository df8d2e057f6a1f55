/*
 * Holds the shared game and config path, resets every piece of state the tests touch before each
 * test, and turns menu actions into clicks at coordinates derived from the screen size.
 */
package com.belvolor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/** The game's part in the tests: the mod is started once per JVM, as the loader does. */
final class Play {
    static final Minecraft GAME = Minecraft.getInstance();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir();
    /**
     * These must match the menu screen's layout: a 348-by-192 panel centred, its top no higher
     * than 4, and the grid 10 in and 48 down. On a 428-wide screen, GRID_X is (428 - 348) / 2 + 10
     * = 50.
     */
    static final int PANEL_TOP = Math.max(4, (Gui.HEIGHT - 192) / 2);
    static final int GRID_X = (Gui.WIDTH - 348) / 2 + 10;
    static final int GRID_Y = PANEL_TOP + 48;
    static List<Item> loadedPick;
    static String loadedLanguage;

    static void start() throws Exception {
        // Only the first call writes a save with a good id, a malformed line, an unknown id and a
        // bare bedrock, plus a pt_pt language. It then starts the client entrypoints and records
        // what they loaded.
        if (loadedPick == null) {
            Files.writeString(CONFIG.resolve("belvolor.txt"),
                "minecraft:diamond\nNot An Id!\nminecraft:no_such_item\nbedrock\n");
            Files.writeString(CONFIG.resolve("belvolor_language.txt"), "pt_pt");
            FabricLoader.getInstance().startClient();
            loadedPick = List.copyOf(LootConfig.SELECTED);
            loadedLanguage = Lang.getCurrent();
        }
        LootConfig.clear();
        LootConfig.enabled = false;
        // Written after the first-run capture, so loadedLanguage keeps pt_pt while every test runs
        // with auto.
        Files.writeString(CONFIG.resolve("belvolor_language.txt"), "auto");
        Lang.load();
        GAME.gui.setScreen(null);
        GAME.player.told.clear();
        for (int i = 0; i < 36; i++) {
            GAME.player.getInventory().setItem(i, ItemStack.EMPTY);
        }
        ticks(41); // lets any arm window of an earlier test run out
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            GAME.tick();
        }
    }

    static Screen openMenu() {
        GAME.pressKey(GLFW.GLFW_KEY_K);
        GAME.tick();
        return GAME.gui.screen();
    }

    static GuiGraphicsExtractor draw(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics;
    }

    static void clickCell(Screen screen, int cell) {
        // Nine 22-pixel cells per row, clicked at their centre: cell 10 is column 1, row 1, at
        // GRID_X + 33 and GRID_Y + 33.
        screen.click(GRID_X + cell % 9 * 22 + 11, GRID_Y + cell / 9 * 22 + 11);
    }

    /** The side buttons, top down: 0 On/Off, 1 view, 2 clear, 3 language. */
    static void clickSide(Screen screen, int row) {
        screen.click(GRID_X + 208 + 60, PANEL_TOP + 32 + row * 24);
    }

    /** The page buttons under the grid: false for <, true for >. */
    static void clickPage(Screen screen, boolean next) {
        screen.click(next ? GRID_X + 188 : GRID_X + 10, GRID_Y + 124);
    }

    static void search(Screen screen, String text) {
        // Fifty backspaces erase any earlier query of up to 50 characters before the new text is
        // typed.
        for (int i = 0; i < 50; i++) {
            screen.type('\b');
        }
        text.chars().forEach(c -> screen.type((char) c));
    }
}
