package com.belvolor;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.ShulkerBoxMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;

import org.lwjgl.glfw.GLFW;

/**
 * Saqueia automaticamente os itens selecionados para dentro do inventario
 * assim que abres uma arca, barril, shulker ou enderchest.
 */
public class BelvoLorClient implements ClientModInitializer {

    // Espera-se uns ticks depois de abrir antes de mover, e cada movimento
    // fica separado do anterior por um intervalo fixo de ticks.
    private static final int OPEN_DELAY_TICKS = 3;
    /**
     * With a 3-tick delay and a 2-tick interval, moves fall on ticks 4, 6, 8 and so on after the
     * menu is first seen. Odd ticks never act.
     */
    private static final int MOVE_INTERVAL_TICKS = 2;
    // Tempo maximo para dar como acabado quando sobra lixo.
    private static final int MIN_WAIT_TICKS = 15;

    // Janela depois de clicar num bloco durante a qual o proximo menu de
    // contentor conta como "uma arca".
    private static final int ARM_WINDOW_TICKS = 40;

    private KeyMapping menuKey;
    /**
     * Client clock for the arm window. It counts every tick, including ticks with no world loaded.
     */
    private long tickCounter = 0;

    // Estado por arca (detetado pelo id do menu aberto).
    private long armedUntilTick = -1; // fim da janela de arcas
    /**
     * -1 means no menu is tracked, so the next chest or shulker menu counts as a new opening.
     */
    private int currentContainerId = -1;
    private boolean currentAllowed = false; // foi aberta logo a seguir a uma arca
    private boolean finished = false; // ja saqueada ou dada como vazia
    private int ticksSinceOpen = 0;
    private int movedCount = 0;
    // Slots ja tentados, para nunca os repetir.
    private final Set<Integer> triedSlots = new HashSet<>();

    @Override
    public void onInitializeClient() {
        LootConfig.load();
        Lang.load();

        KeyMapping.Category category = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("belvolor", "main"));
        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.belvolor.menu", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_K, category));

        // Em cada clique com o botao direito observa-se o bloco: se for
        // um container, arma-se a janela.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // In singleplayer the callback also runs for the server side. Only the client call
            // arms, since tickCounter is the client's clock.
            if (level.isClientSide()) {
                Block block = level.getBlockState(hitResult.getBlockPos()).getBlock();
                if (block instanceof ChestBlock || block instanceof BarrelBlock
                        || block instanceof ShulkerBoxBlock || block instanceof EnderChestBlock) {
                    // Inclusive window: a click at tick 100 lets a menu first seen up to tick 140
                    // count.
                    armedUntilTick = tickCounter + ARM_WINDOW_TICKS;
                }
            }
            // PASS lets the normal interaction go on, so the block still opens.
            return InteractionResult.PASS;
        });

        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    private void onTick(Minecraft client) {
        tickCounter++;

        // Abre o menu (evita aninhar dentro de outros ecras).
        while (menuKey.consumeClick()) {
            // The loop drains every queued press. Presses made while another screen is open, or
            // with no player, are consumed and dropped.
            if (client.gui.screen() == null && client.player != null) {
                client.gui.setScreen(new LootMenuScreen());
            }
        }

        handleContainer(client);
    }

    private void handleContainer(Minecraft client) {
        if (client.player == null || client.gameMode == null) {
            resetState();
            return;
        }
        if (!LootConfig.enabled || LootConfig.SELECTED.isEmpty()) {
            resetState();
            return;
        }
        if (!(client.gui.screen() instanceof AbstractContainerScreen<?> screen)) {
            // resetState keeps armedUntilTick. The click comes some ticks before the screen opens,
            // and every tick in between passes through this reset.
            resetState();
            return;
        }

        AbstractContainerMenu menu = screen.getMenu();
        // Other container screens, such as hoppers or furnaces, are left alone.
        boolean isChest = menu instanceof ChestMenu;
        boolean isShulker = menu instanceof ShulkerBoxMenu;
        if (!isChest && !isShulker) {
            // Crafting, fornalha, etc. - nunca saqueamos.
            resetState();
            return;
        }

        // Arca nova: o id do menu muda por cada abertura.
        if (menu.containerId != currentContainerId) {
            // The allowed check is made once, on the first tick a menu id is seen. Later ticks of
            // the same menu keep that answer.
            currentContainerId = menu.containerId;
            // Quem foi aberta dentro da janela depois de um clique num
            // contentor e considerada arca; as restantes ficam intactas.
            currentAllowed = tickCounter <= armedUntilTick;
            finished = false;
            ticksSinceOpen = 0;
            movedCount = 0;
            triedSlots.clear();
            // The window is spent on this menu, so a second menu opened without a new block click
            // stays untouched.
            armedUntilTick = -1;
        }
        // Menus not opened from a clicked container, and finished ones, get no clicks until a
        // different menu id appears.
        if (!currentAllowed || finished) {
            return;
        }

        ticksSinceOpen++;
        if (ticksSinceOpen < OPEN_DELAY_TICKS || ticksSinceOpen % MOVE_INTERVAL_TICKS != 0) {
            return;
        }

        // Nao mexemos com nada preso no cursor.
        if (!menu.getCarried().isEmpty()) {
            // A held stack skips the whole tick, not the slot, so nothing gets marked as tried.
            return;
        }

        // Procura o proximo item selecionado que ainda nao tenha sido tentado
        // e manda quick-move. So um clique por tick.
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.slots.get(i);
            // Player slots are matched by container object rather than by index, so this holds for
            // any chest size.
            if (slot.container == client.player.getInventory()) {
                continue; // os slots do proprio inventario ficam de fora
            }
            if (!slot.hasItem()) {
                continue;
            }
            // Each slot is tried once per opening, even if the quick-move leaves items behind
            // because the inventory is full. A full inventory therefore cannot cause endless
            // clicks.
            if (triedSlots.contains(i)) {
                continue;
            }
            if (!LootConfig.SELECTED.contains(slot.getItem().getItem())) {
                continue;
            }

            // movedCount counts clicks sent, not items that actually moved.
            triedSlots.add(i);
            movedCount++;
            // The index into menu.slots is passed as the slot number. Button 0 with QUICK_MOVE is
            // a shift-click.
            client.gameMode.handleContainerInput(
                menu.containerId, i, 0, ContainerInput.QUICK_MOVE, client.player);
            return; // um clique por tick
        }

        // Sem mais nada a mover. Mas se tivermos acabado de abrir e a arca
        // so trouxer lixo/vazia, esperamos mais um pouco: os itens podem
        // ainda estar a chegar. So depois disso damos como acabado.
        if (ticksSinceOpen >= MIN_WAIT_TICKS) {
            // This check only runs on even ticks, so with MIN_WAIT_TICKS at 15 the first finish
            // comes on tick 16. A chest that yields nothing finishes without a message.
            finished = true;
            if (movedCount > 0) {
                client.player.sendSystemMessage(Lang.tr("belvolor.moved", movedCount));
            }
        }
    }

    private void resetState() {
        // Clears all per-menu state but keeps the arm window.
        currentContainerId = -1;
        currentAllowed = false;
        finished = false;
        ticksSinceOpen = 0;
        movedCount = 0;
        triedSlots.clear();
    }
}
