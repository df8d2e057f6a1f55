/*
 * Checks the pick menu that K opens: its item grid, search, pages, the four side buttons, the two
 * save files and translated texts. The Play helpers turn a cell, side row or page button into a
 * click at screen coordinates and read back what one draw produced. The tests therefore observe
 * only drawn texts and items, plus LootConfig and the saved files. Every test starts from nothing
 * picked, auto-loot off and language auto.
 */
package com.belvolor;

import static com.belvolor.Play.CONFIG;
import static com.belvolor.Play.GAME;
import static com.belvolor.Play.clickCell;
import static com.belvolor.Play.clickPage;
import static com.belvolor.Play.clickSide;
import static com.belvolor.Play.draw;
import static com.belvolor.Play.openMenu;
import static com.belvolor.Play.search;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LootMenuTest {
    @BeforeEach
    void setUp() throws Exception {
        Play.start();
    }

    /**
     * Returns the items in the order the menu drew them, which is how these tests see both grid
     * contents and sorting.
     */
    private static List<Item> shown(Screen menu) {
        return draw(menu).items.stream().map(ItemStack::getItem).toList();
    }

    private static String saved() throws Exception {
        return Files.readString(CONFIG.resolve("belvolor.txt"));
    }

    /**
     * The save Play.start wrote holds a good id, a malformed line, an unknown id and a bare
     * bedrock, and only diamond then bedrock were loaded. Pressing K over another screen keeps
     * that screen, and the press is not held over: a later tick with no screen opens nothing.
     */
    @Test
    void startLoadsTheSaveAndKOpensTheMenuOnlyOverNoScreen() {
        assertEquals(List.of(Items.DIAMOND, Items.BEDROCK), Play.loadedPick);
        assertEquals("pt_pt", Play.loadedLanguage);
        assertInstanceOf(LootMenuScreen.class, openMenu());

        Screen other = new Screen(Component.literal("other")) { };
        GAME.gui.setScreen(other);
        assertSame(other, openMenu());
        GAME.gui.setScreen(null);
        GAME.tick();
        assertNull(GAME.gui.screen());
    }

    /**
     * Bedrock stays out of the grid although its name holds an o, and the rest is sorted by name.
     * Once the menu is open, the pick and the file hold only diamond.
     */
    @Test
    void gridHidesCreativeOnlyItemsAndSortsByName() throws Exception {
        LootConfig.toggle(Items.BEDROCK);
        LootConfig.toggle(Items.DIAMOND);
        Screen menu = openMenu();
        search(menu, "o");
        assertEquals(List.of(Items.COAL, Items.DIAMOND, Items.DIAMOND_SWORD, Items.GOLD_INGOT, Items.IRON_INGOT,
            Items.OAK_LOG, Items.STONE, Items.TORCH), shown(menu));
        assertEquals(Set.of(Items.DIAMOND), LootConfig.SELECTED);
        assertEquals("minecraft:diamond\n", saved());
    }

    /**
     * Forty-five extra items make two pages. The < button on page 1 and the > button on page 2
     * change nothing, and a new search returns to page 1.
     */
    @Test
    void pagesStopAtTheEndsAndSearchGoesBackToTheFirst() {
        for (int i = 0; i < 45; i++) {
            Items.register("page_filler_" + i);
        }
        Screen menu = openMenu();
        clickPage(menu, false);
        assertTrue(draw(menu).texts.contains("1 / 2"));
        clickPage(menu, true);
        clickPage(menu, true);
        assertTrue(draw(menu).texts.contains("2 / 2"));
        search(menu, "e");
        assertTrue(draw(menu).texts.contains("1 / 2"));
        search(menu, "iron_");
        assertEquals(List.of(Items.IRON_INGOT), shown(menu));
        search(menu, "Gold");
        assertEquals(List.of(Items.GOLD_INGOT), shown(menu));
        assertTrue(draw(menu).texts.contains("1 / 1"));
    }

    /**
     * Searching diamond puts the sword in cell 1. Each click on it flips the pick and rewrites the
     * file, and an empty pick is saved as an empty file.
     */
    @Test
    void clickingACellPicksAndUnpicksAndSaves() throws Exception {
        Screen menu = openMenu();
        search(menu, "diamond");
        clickCell(menu, 1);
        assertEquals(Set.of(Items.DIAMOND_SWORD), LootConfig.SELECTED);
        assertEquals("minecraft:diamond_sword\n", saved());
        clickCell(menu, 1);
        assertTrue(LootConfig.SELECTED.isEmpty());
        assertEquals("", saved());
    }

    /**
     * Play.start left auto-loot off, so the first row-0 click turns it on and the second turns it
     * off again.
     */
    @Test
    void statusButtonFlipsAutoLoot() {
        Screen menu = openMenu();
        assertTrue(draw(menu).texts.contains("Auto-loot: Off"));
        clickSide(menu, 0);
        assertTrue(LootConfig.enabled);
        assertTrue(draw(menu).texts.contains("Auto-loot: On"));
        clickSide(menu, 0);
        assertFalse(LootConfig.enabled);
    }

    /**
     * Row 1 switches to the picks alone, sorted by name, so bread comes before the torch that was
     * picked first; unpicking bread there removes it at once.
     */
    @Test
    void selectedViewShowsPicksAndLosesUnpickedOnes() {
        LootConfig.toggle(Items.TORCH);
        LootConfig.toggle(Items.BREAD);
        Screen menu = openMenu();
        clickSide(menu, 1);
        assertEquals(List.of(Items.BREAD, Items.TORCH), shown(menu));
        clickCell(menu, 0);
        assertEquals(List.of(Items.TORCH), shown(menu));
    }

    /**
     * Picks cell 0 of the unfiltered grid first so that the clear button has something to empty.
     */
    @Test
    void clearEmptiesThePickAndTheFile() throws Exception {
        Screen menu = openMenu();
        clickCell(menu, 0);
        clickSide(menu, 2);
        assertTrue(LootConfig.SELECTED.isEmpty());
        assertEquals("", saved());
    }

    /**
     * From auto, six row-3 clicks pass through every language and back to auto. Each choice is
     * written to the language file, and a fresh Lang.load reads the same code back.
     */
    @Test
    void languageButtonCyclesAndSaves() throws Exception {
        Screen menu = openMenu();
        for (String name : List.of("EN-US", "EN-GB", "EN-AU", "PT-PT", "PT-BR", "Auto")) {
            clickSide(menu, 3);
            String code = Lang.getCurrent();
            assertEquals(code, Files.readString(CONFIG.resolve("belvolor_language.txt")));
            Lang.load();
            assertEquals(code, Lang.getCurrent());
            assertTrue(draw(menu).texts.stream().anyMatch(text -> text.endsWith(": " + name)), name);
        }
    }

    /**
     * Two clicks reach EN-GB, which shows the en_us texts; four reach PT-PT and five PT-BR, and an
     * unknown key comes back as itself. Under PT-BR, item names are translated, so iron now sorts
     * before gold and the search ferro finds iron.
     */
    @Test
    void forcedLanguageTextsAndItemNames() throws Exception {
        Screen menu = openMenu();
        search(menu, "ingot");
        assertEquals(List.of(Items.GOLD_INGOT, Items.IRON_INGOT), shown(menu));
        clickSide(menu, 3);
        clickSide(menu, 3);
        assertTrue(draw(menu).texts.contains("View: All"), "en_gb falls back to en_us");
        clickSide(menu, 3);
        clickSide(menu, 3);
        assertTrue(draw(menu).texts.contains("Vista: Todos"));
        assertEquals("belvolor.no_such_key", Lang.tr("belvolor.no_such_key").getString());
        clickSide(menu, 3);
        assertTrue(draw(menu).texts.contains("Exibir: Todos"));
        assertEquals(List.of(Items.IRON_INGOT, Items.GOLD_INGOT), shown(menu), "Barra de Ferro, Barra de Ouro");
        search(menu, "ferro");
        assertEquals(List.of(Items.IRON_INGOT), shown(menu));
    }

    /**
     * Selected counts the whole pick, coal included even though the search hides it; Showing
     * counts the two items matching diamond.
     */
    @Test
    void menuDrawsTitlePageAndCounts() {
        LootConfig.toggle(Items.COAL);
        Screen menu = openMenu();
        search(menu, "diamond");
        List<String> texts = draw(menu).texts;
        assertTrue(texts.containsAll(List.of("BelvoLor - Auto Loot", "1 / 1", "Selected: 1", "Showing: 2")), texts::toString);
    }
}
