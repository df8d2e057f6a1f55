/*
 * Drives auto-loot through the test game. Each test right-clicks a block at POS, opens a class_465
 * over a menu on a fresh 27-slot chest, runs ticks, and then checks the chest's slots and what
 * GAME.field_1724.told recorded. The click arms a 40-tick window. Only the first fitting menu seen
 * in that window is looted, one picked stack every two ticks, followed by a single summary
 * message. setUp relies on Play.start to reset picks, inventory and any armed window, and then
 * picks class_1802.DIAMOND and class_1802.IRON_INGOT.
 */
package com.belvolor;

import static com.belvolor.Play.GAME;
import static com.belvolor.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.BlockHitResult;
import net.minecraft.BlockPos;
import net.minecraft.InteractionHand;
import net.minecraft.Level;
import net.minecraft.SimpleContainer;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1733;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2336;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_3708;
import net.minecraft.class_465;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoLootTest {
	private static final BlockPos POS = new BlockPos(1, 64, 1);
	/**
	 * Static and only ever incremented, so every menu built in the run gets its own container id.
	 */
	private static int nextContainerId = 1;
	private SimpleContainer chest;

	@BeforeEach
	void setUp() throws Exception {
		Play.start();
		LootConfig.toggle(class_1802.DIAMOND);
		LootConfig.toggle(class_1802.IRON_INGOT);
		LootConfig.enabled = true;
	}

	/**
	 * Puts one single-item stack per argument into slots from 0 upward; the rest of the 27 slots
	 * stay unset.
	 */
	private SimpleContainer holding(class_1792... items) {
		SimpleContainer container = new SimpleContainer(27);
		for (int i = 0; i < items.length; i++) {
			container.setItem(i, new class_1799(items[i]));
		}
		return container;
	}

	private void rightClick(class_2248 block) {
		GAME.level.setBlock(POS, block);
		GAME.rightClick(POS);
	}

	private void open(class_1703 menu) {
		GAME.method_1507(new class_465<>(menu, class_2561.method_43470("Chest")));
	}

	/**
	 * Replaces chest first, so later assertions read this menu's container.
	 */
	private class_1707 chestMenu(class_1792... items) {
		chest = holding(items);
		return new class_1707(nextContainerId++, GAME.field_1724.method_31548(), chest);
	}

	/**
	 * Timing trace: slot 0 keeps DIAMOND for three ticks and is taken on tick 4, and IRON_INGOT in
	 * slot 2 goes on tick 6, while DIRT, not picked, stays. The told entry, with its [action bar]
	 * prefix, arrives on tick 16, ten ticks after the last move, and counts two stacks.
	 */
	@Test
	void picksMoveOneEveryTwoTicksFromTheFourthThenThePlayerIsTold() {
		rightClick(new class_2281());
		open(chestMenu(class_1802.DIAMOND, class_1802.DIRT, class_1802.IRON_INGOT));
		ticks(3);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909());
		ticks(1);
		assertTrue(chest.getItem(0).method_7960());
		assertEquals(class_1802.DIAMOND, GAME.field_1724.method_31548().getItem(0).method_7909());
		ticks(1);
		assertEquals(class_1802.IRON_INGOT, chest.getItem(2).method_7909());
		ticks(1);
		assertTrue(chest.getItem(2).method_7960());
		ticks(9);
		assertEquals(List.of(), GAME.field_1724.told);
		ticks(1);
		assertEquals(class_1802.DIRT, chest.getItem(1).method_7909());
		assertEquals(List.of("[action bar] BelvoLor: moved 2 item(s) to your inventory"), GAME.field_1724.told);
	}

	/**
	 * class_2480 gets a class_1733 menu and the other blocks a class_1707; four ticks are enough
	 * for slot 0 to be taken.
	 */
	@Test
	void barrelsEnderChestsAndShulkerBoxesArmItToo() {
		for (class_2248 block : List.of(new class_3708(), new class_2336(), new class_2480())) {
			rightClick(block);
			chest = holding(class_1802.DIAMOND);
			open(block instanceof class_2480
				? new class_1733(nextContainerId++, GAME.field_1724.method_31548(), chest)
				: new class_1707(nextContainerId++, GAME.field_1724.method_31548(), chest));
			ticks(4);
			assertTrue(chest.getItem(0).method_7960(), block.getClass().getSimpleName());
		}
	}

	@Test
	void nothingMovesWithoutAFreshClickOnAContainer() {
		rightClick(new class_2248());
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "plain block");

		// Firing UseBlockCallback with a Level built with false, the case labelled server side,
		// must not arm the window.
		Level server = new Level(false);
		server.setBlock(POS, new class_2281());
		UseBlockCallback.EVENT.invoker().interact(GAME.field_1724, server, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "server side");

		rightClick(new class_2281());
		GAME.method_1507(null);
		// With 39 idle ticks after the click, the menu is first seen on tick 40 and is still
		// looted.
		ticks(39);
		open(chestMenu(class_1802.DIAMOND));
		ticks(4);
		assertTrue(chest.getItem(0).method_7960(), "seen on the 40th tick");

		rightClick(new class_2281());
		open(chestMenu(class_1802.DIAMOND));
		ticks(1);
		// A second menu opened one tick into the looting is left alone, because one click serves
		// only the first menu seen.
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "window spent on the first menu");

		rightClick(new class_2281());
		GAME.method_1507(null);
		// Forty idle ticks put the first sighting on tick 41, past the window.
		ticks(40);
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "seen on the 41st tick");
	}

	/**
	 * Four blockers, each held for 16 ticks: auto-loot off, an empty pick, a menu that is neither
	 * class_1707 nor class_1733, and a carried STONE stack.
	 */
	@Test
	void nothingMovesWhenOffEmptyOtherMenuOrHolding() {
		LootConfig.enabled = false;
		rightClick(new class_2281());
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "off");

		LootConfig.enabled = true;
		LootConfig.clear();
		rightClick(new class_2281());
		open(chestMenu(class_1802.DIAMOND));
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "empty pick");

		LootConfig.toggle(class_1802.DIAMOND);
		rightClick(new class_2281());
		chest = holding(class_1802.DIAMOND);
		open(new class_1703(nextContainerId++) {
			{
				addSlots(chest);
				addSlots(GAME.field_1724.method_31548());
			}
		});
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "other menu");

		rightClick(new class_2281());
		class_1707 held = chestMenu(class_1802.DIAMOND);
		held.setCarried(new class_1799(class_1802.STONE));
		open(held);
		ticks(16);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909(), "stack on the cursor");
		// Setting the carried stack to class_1799.EMPTY lets looting resume within two ticks,
		// still inside the window armed by the click above.
		held.setCarried(class_1799.EMPTY);
		ticks(2);
		assertTrue(chest.getItem(0).method_7960(), "cursor emptied");
	}

	/**
	 * With all 36 inventory slots holding STONE, the diamond stays for 20 ticks, yet told reports
	 * one item: the slot is clicked once and counted, not retried.
	 */
	@Test
	void aSlotThatCannotBeEmptiedIsClickedOnce() {
		for (int i = 0; i < 36; i++) {
			GAME.field_1724.method_31548().setItem(i, new class_1799(class_1802.STONE));
		}
		rightClick(new class_2281());
		open(chestMenu(class_1802.DIAMOND));
		ticks(20);
		assertEquals(class_1802.DIAMOND, chest.getItem(0).method_7909());
		assertEquals(List.of("[action bar] BelvoLor: moved 1 item(s) to your inventory"), GAME.field_1724.told);
	}
}
