/*
 * Drives auto-loot through the test game. Each test right-clicks a block at POS, opens a container
 * screen over a menu on a fresh 27-slot chest, runs ticks, and then checks which stacks left the
 * chest and what the player was told. The click arms a 40-tick window. Only the first fitting menu
 * seen in that window is looted, one picked stack every two ticks, followed by a single summary
 * message. setUp relies on Play.start to clear the pick, the inventory, the screen and any armed
 * window, and then picks diamonds and iron ingots.
 */
package com.belvolor;

import static com.belvolor.Play.GAME;
import static com.belvolor.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoLootTest {
    private static final BlockPos POS = new BlockPos(1, 64, 1);
    /**
     * Static and only ever incremented, so every menu built in the run gets its own container id,
     * across tests too.
     */
    private static int nextContainerId = 1;
    private SimpleContainer chest;

    @BeforeEach
    void setUp() throws Exception {
        Play.start();
        LootConfig.toggle(Items.DIAMOND);
        LootConfig.toggle(Items.IRON_INGOT);
        LootConfig.enabled = true;
    }

    /**
     * Puts one single-item stack per argument into slots from 0 upward and leaves the rest of the
     * 27 slots empty, so holding(DIAMOND, DIRT) puts dirt in slot 1.
     */
    private SimpleContainer holding(Item... items) {
        SimpleContainer container = new SimpleContainer(27);
        for (int i = 0; i < items.length; i++) {
            container.setItem(i, new ItemStack(items[i]));
        }
        return container;
    }

    private void rightClick(Block block) {
        GAME.level.setBlock(POS, block);
        GAME.rightClick(POS);
    }

    private void open(AbstractContainerMenu menu) {
        GAME.gui.setScreen(new AbstractContainerScreen<>(menu, Component.literal("Chest")));
    }

    /**
     * Replaces chest before building the menu, so later assertions read this menu's container and
     * not an earlier one.
     */
    private ChestMenu chestMenu(Item... items) {
        chest = holding(items);
        return new ChestMenu(nextContainerId++, GAME.player.getInventory(), chest);
    }

    /**
     * Timing trace: slot 0 keeps the diamond for three ticks and loses it on tick 4, and the iron
     * ingot in slot 2 goes on tick 6. Dirt, which is not picked, stays. The message comes on tick
     * 16, ten ticks after the last move, and counts the two stacks.
     */
    @Test
    void picksMoveOneEveryTwoTicksFromTheFourthThenThePlayerIsTold() {
        rightClick(new ChestBlock());
        open(chestMenu(Items.DIAMOND, Items.DIRT, Items.IRON_INGOT));
        ticks(3);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem());
        ticks(1);
        assertTrue(chest.getItem(0).isEmpty());
        assertEquals(Items.DIAMOND, GAME.player.getInventory().getItem(0).getItem());
        ticks(1);
        assertEquals(Items.IRON_INGOT, chest.getItem(2).getItem());
        ticks(1);
        assertTrue(chest.getItem(2).isEmpty());
        ticks(9);
        assertEquals(List.of(), GAME.player.told);
        ticks(1);
        assertEquals(Items.DIRT, chest.getItem(1).getItem());
        assertEquals(List.of("BelvoLor: moved 2 item(s) to your inventory"), GAME.player.told);
    }

    /**
     * Shulker boxes need a ShulkerBoxMenu and the other blocks a ChestMenu; four ticks are enough
     * for the picked stack in slot 0 to move.
     */
    @Test
    void barrelsEnderChestsAndShulkerBoxesArmItToo() {
        for (Block block : List.of(new BarrelBlock(), new EnderChestBlock(), new ShulkerBoxBlock())) {
            rightClick(block);
            chest = holding(Items.DIAMOND);
            open(block instanceof ShulkerBoxBlock
                ? new ShulkerBoxMenu(nextContainerId++, GAME.player.getInventory(), chest)
                : new ChestMenu(nextContainerId++, GAME.player.getInventory(), chest));
            ticks(4);
            assertTrue(chest.getItem(0).isEmpty(), block.getClass().getSimpleName());
        }
    }

    @Test
    void nothingMovesWithoutAFreshClickOnAContainer() {
        rightClick(new Block());
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "plain block");

        // Firing UseBlockCallback directly with a Level built with false, the case labelled server
        // side, must not arm the window.
        Level server = new Level(false);
        server.setBlock(POS, new ChestBlock());
        UseBlockCallback.EVENT.invoker().interact(GAME.player, server, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "server side");

        rightClick(new ChestBlock());
        GAME.gui.setScreen(null);
        // With 39 idle ticks after the click, the menu is first seen on tick 40 and is still
        // looted.
        ticks(39);
        open(chestMenu(Items.DIAMOND));
        ticks(4);
        assertTrue(chest.getItem(0).isEmpty(), "seen on the 40th tick");

        rightClick(new ChestBlock());
        open(chestMenu(Items.DIAMOND));
        ticks(1);
        // A second menu opened one tick into the looting is left alone, because one click serves
        // only the first menu seen.
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "window spent on the first menu");

        rightClick(new ChestBlock());
        GAME.gui.setScreen(null);
        // Forty idle ticks put the first sighting on tick 41, just past the window, so the diamond
        // stays.
        ticks(40);
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "seen on the 41st tick");
    }

    /**
     * Four blockers, each held for 16 ticks: auto-loot off, an empty pick, a menu that is neither
     * a ChestMenu nor a ShulkerBoxMenu, and a stack carried on the cursor.
     */
    @Test
    void nothingMovesWhenOffEmptyOtherMenuOrHolding() {
        LootConfig.enabled = false;
        rightClick(new ChestBlock());
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "off");

        LootConfig.enabled = true;
        LootConfig.clear();
        rightClick(new ChestBlock());
        open(chestMenu(Items.DIAMOND));
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "empty pick");

        LootConfig.toggle(Items.DIAMOND);
        rightClick(new ChestBlock());
        chest = holding(Items.DIAMOND);
        open(new AbstractContainerMenu(nextContainerId++) {
            {
                addSlots(chest);
                addSlots(GAME.player.getInventory());
            }
        });
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "other menu");

        rightClick(new ChestBlock());
        ChestMenu held = chestMenu(Items.DIAMOND);
        held.setCarried(new ItemStack(Items.STONE));
        open(held);
        ticks(16);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem(), "stack on the cursor");
        // Emptying the cursor lets looting resume within two ticks, still inside the window armed
        // by the click above.
        held.setCarried(ItemStack.EMPTY);
        ticks(2);
        assertTrue(chest.getItem(0).isEmpty(), "cursor emptied");
    }

    /**
     * With all 36 inventory slots full of stone, the diamond stays for 20 ticks, yet the message
     * reports one item: the slot is clicked once and counted, not retried.
     */
    @Test
    void aSlotThatCannotBeEmptiedIsClickedOnce() {
        for (int i = 0; i < 36; i++) {
            GAME.player.getInventory().setItem(i, new ItemStack(Items.STONE));
        }
        rightClick(new ChestBlock());
        open(chestMenu(Items.DIAMOND));
        ticks(20);
        assertEquals(Items.DIAMOND, chest.getItem(0).getItem());
        assertEquals(List.of("BelvoLor: moved 1 item(s) to your inventory"), GAME.player.told);
    }
}
