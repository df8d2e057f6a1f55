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

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_437;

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
	private static List<class_1792> shown(class_437 menu) {
		return draw(menu).items.stream().map(class_1799::method_7909).toList();
	}

	private static String saved() throws Exception {
		return Files.readString(CONFIG.resolve("belvolor.txt"));
	}

	/**
	 * The save Play.start wrote holds a good id, a malformed line, an unknown id and a bare
	 * bedrock, and only DIAMOND then BEDROCK were loaded. K over another class_437 keeps that
	 * screen, and after the tick that follows, GAME.field_1755 is still null.
	 */
	@Test
	void startLoadsTheSaveAndKOpensTheMenuOnlyOverNoScreen() {
		assertEquals(List.of(class_1802.DIAMOND, class_1802.BEDROCK), Play.loadedPick);
		assertEquals("pt_pt", Play.loadedLanguage);
		assertInstanceOf(LootMenuScreen.class, openMenu());

		class_437 other = new class_437(class_2561.method_43470("other")) { };
		GAME.method_1507(other);
		assertSame(other, openMenu());
		GAME.method_1507(null);
		GAME.tick();
		assertNull(GAME.field_1755);
	}

	/**
	 * BEDROCK stays out of the grid although its name holds an o, and the rest is sorted by name.
	 * Once the menu is open, the pick and the file hold only diamond.
	 */
	@Test
	void gridHidesCreativeOnlyItemsAndSortsByName() throws Exception {
		LootConfig.toggle(class_1802.BEDROCK);
		LootConfig.toggle(class_1802.DIAMOND);
		class_437 menu = openMenu();
		search(menu, "o");
		assertEquals(List.of(class_1802.COAL, class_1802.DIAMOND, class_1802.DIAMOND_SWORD, class_1802.GOLD_INGOT, class_1802.IRON_INGOT,
			class_1802.OAK_LOG, class_1802.STONE, class_1802.TORCH), shown(menu));
		assertEquals(Set.of(class_1802.DIAMOND), LootConfig.SELECTED);
		assertEquals("minecraft:diamond\n", saved());
	}

	/**
	 * Forty-five extra items make two pages. The < button on page 1 and the > button on page 2
	 * change nothing, and a new search returns to page 1.
	 */
	@Test
	void pagesStopAtTheEndsAndSearchGoesBackToTheFirst() {
		for (int i = 0; i < 45; i++) {
			class_1802.register("page_filler_" + i);
		}
		class_437 menu = openMenu();
		clickPage(menu, false);
		assertTrue(draw(menu).texts.contains("1 / 2"));
		clickPage(menu, true);
		clickPage(menu, true);
		assertTrue(draw(menu).texts.contains("2 / 2"));
		search(menu, "e");
		assertTrue(draw(menu).texts.contains("1 / 2"));
		search(menu, "iron_");
		assertEquals(List.of(class_1802.IRON_INGOT), shown(menu));
		search(menu, "Gold");
		assertEquals(List.of(class_1802.GOLD_INGOT), shown(menu));
		assertTrue(draw(menu).texts.contains("1 / 1"));
	}

	/**
	 * Searching diamond puts the sword in cell 1. Each click flips its pick and rewrites the file,
	 * and an empty pick is saved as an empty file.
	 */
	@Test
	void clickingACellPicksAndUnpicksAndSaves() throws Exception {
		class_437 menu = openMenu();
		search(menu, "diamond");
		clickCell(menu, 1);
		assertEquals(Set.of(class_1802.DIAMOND_SWORD), LootConfig.SELECTED);
		assertEquals("minecraft:diamond_sword\n", saved());
		clickCell(menu, 1);
		assertTrue(LootConfig.SELECTED.isEmpty());
		assertEquals("", saved());
	}

	/**
	 * Play.start left auto-loot off, so the first row-0 click turns it on and the second turns it
	 * off.
	 */
	@Test
	void statusButtonFlipsAutoLoot() {
		class_437 menu = openMenu();
		assertTrue(draw(menu).texts.contains("Auto-loot: Off"));
		clickSide(menu, 0);
		assertTrue(LootConfig.enabled);
		assertTrue(draw(menu).texts.contains("Auto-loot: On"));
		clickSide(menu, 0);
		assertFalse(LootConfig.enabled);
	}

	/**
	 * Row 1 switches to the picks alone, sorted by name, so BREAD precedes the TORCH picked first;
	 * unpicking BREAD there removes it at once.
	 */
	@Test
	void selectedViewShowsPicksAndLosesUnpickedOnes() {
		LootConfig.toggle(class_1802.TORCH);
		LootConfig.toggle(class_1802.BREAD);
		class_437 menu = openMenu();
		clickSide(menu, 1);
		assertEquals(List.of(class_1802.BREAD, class_1802.TORCH), shown(menu));
		clickCell(menu, 0);
		assertEquals(List.of(class_1802.TORCH), shown(menu));
	}

	/**
	 * Picks cell 0 of the unfiltered grid first so that the clear button has something to empty.
	 */
	@Test
	void clearEmptiesThePickAndTheFile() throws Exception {
		class_437 menu = openMenu();
		clickCell(menu, 0);
		clickSide(menu, 2);
		assertTrue(LootConfig.SELECTED.isEmpty());
		assertEquals("", saved());
	}

	/**
	 * From auto, six row-3 clicks pass through every language and back to auto. Each choice is
	 * written to the language file, and a fresh Lang.load reads it back.
	 */
	@Test
	void languageButtonCyclesAndSaves() throws Exception {
		class_437 menu = openMenu();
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
	 * unknown key comes back as itself. Under PT-BR, item names are translated, so iron sorts
	 * before gold and ferro finds iron.
	 */
	@Test
	void forcedLanguageTextsAndItemNames() throws Exception {
		class_437 menu = openMenu();
		search(menu, "ingot");
		assertEquals(List.of(class_1802.GOLD_INGOT, class_1802.IRON_INGOT), shown(menu));
		clickSide(menu, 3);
		clickSide(menu, 3);
		assertTrue(draw(menu).texts.contains("View: All"), "en_gb falls back to en_us");
		clickSide(menu, 3);
		clickSide(menu, 3);
		assertTrue(draw(menu).texts.contains("Vista: Todos"));
		assertEquals("belvolor.no_such_key", Lang.tr("belvolor.no_such_key").getString());
		clickSide(menu, 3);
		assertTrue(draw(menu).texts.contains("Exibir: Todos"));
		assertEquals(List.of(class_1802.IRON_INGOT, class_1802.GOLD_INGOT), shown(menu), "Barra de Ferro, Barra de Ouro");
		search(menu, "ferro");
		assertEquals(List.of(class_1802.IRON_INGOT), shown(menu));
	}

	/**
	 * Selected counts the whole pick, COAL included even though the search hides it; Showing
	 * counts the two items matching diamond.
	 */
	@Test
	void menuDrawsTitlePageAndCounts() {
		LootConfig.toggle(class_1802.COAL);
		class_437 menu = openMenu();
		search(menu, "diamond");
		List<String> texts = draw(menu).texts;
		assertTrue(texts.containsAll(List.of("BelvoLor - Auto Loot", "1 / 1", "Selected: 1", "Showing: 2")), texts::toString);
	}
}
