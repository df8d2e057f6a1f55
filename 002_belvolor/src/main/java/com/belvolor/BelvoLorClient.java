package com.belvolor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2336;
import net.minecraft.class_2480;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3708;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

/**
 * Motor principal: vigia as interações e, enquanto um baú aberto pelo jogador
 * estiver aberto, move os itens selecionados para o inventário.
 */
public class BelvoLorClient implements ClientModInitializer {

	// Pequeno atraso apos o ecra abrir para o servidor enviar o conteudo.
	private static final int OPEN_DELAY_TICKS = 3;

	// Espacamento entre cada movimento de item.
	private static final int MOVE_INTERVAL_TICKS = 2;

	// Tempo minimo, em ticks, com o ecra aberto antes de considerarmos que o
	// servidor ja acabou de enviar a conteudo (da tempo para o pacote chegar).
	private static final int MIN_WAIT_TICKS = 15;

	// Margem de segurança, em ticks, depois de interagir, para permitir que o
	// pacote de abertura do container chegue mesmo em servidores com latência.
	private static final int ARM_WINDOW_TICKS = 40;

	private class_304 menuKey;

	/**
	 * Counts client ticks. It is only ever compared with armedUntilTick, so its absolute value
	 * does not matter.
	 */
	private long tickCounter = 0;
	/**
	 * Last tick on which a newly seen container may be looted. -1 keeps the window closed, because
	 * tickCounter never goes below 0.
	 */
	private long armedUntilTick = -1;

	private int currentContainerId = -1;
	private boolean currentAllowed = false;
	private boolean finished = false;
	private int ticksSinceOpen = 0;
	private int movedCount = 0;
	/**
	 * Indexes in handler.field_7761 already clicked for this container. Each slot is clicked at
	 * most once, so a click that leaves items behind is not retried.
	 */
	private final Set<Integer> triedSlots = new HashSet<>();

	@Override
	public void onInitializeClient() {
		LootConfig.load();
		Lang.load();

		var category = class_304.class_11900
				.method_74698(class_2960.method_60655("belvolor", "main"));
		menuKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.belvolor.menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, category));

		// Aviador de abertura manual: so armamos o modo se o jogador interagir
		// com um baú, barril ou enderchest (ou tipos semelhantes) diretamente.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (world.method_8608()) {
				class_2248 block = world.method_8320(hitResult.method_17777()).method_26204();
				boolean isContainerType = block instanceof class_2281
						|| block instanceof class_3708
						|| block instanceof class_2336
						|| block instanceof class_2480;

				if (isContainerType) {
					// Example: an interaction at tick 100 arms until tick 140. The container must
					// first be seen by then.
					armedUntilTick = tickCounter + ARM_WINDOW_TICKS;
				}
			}
			// The same value is returned for every block, so this callback only records the tick.
			return class_1269.field_5811;
		});

		ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
	}

	private void onTick(class_310 client) {
		tickCounter++;

		// Abre o menu com a tecla.
		while (menuKey.method_1436()) {
			// Every queued press is consumed even when the menu cannot open, so presses do not
			// pile up for later.
			if (client.field_1755 == null && client.field_1724 != null) {
				client.method_1507(new LootMenuScreen());
			}
		}

		handleContainer(client);
	}

	private void handleContainer(class_310 client) {
		// Any unmet condition clears the per-container state, so seeing the same container again
		// starts over.
		if (client.field_1724 == null || client.field_1761 == null || !LootConfig.enabled
				|| LootConfig.SELECTED.isEmpty()) {
			resetState();
			return;
		}
		if (!(client.field_1755 instanceof class_465<?> screen)) {
			resetState();
			return;
		}

		class_1703 handler = screen.method_17577();

		// So atuamos em inventarios de baú, barril, ender chest ou shulker
		if (!(handler instanceof class_1707)
				&& !(handler instanceof class_1733)) {
			resetState();
			return;
		}

		// Novo container: decide automaticamente se e aberto pelo jogador. No modo
		// automatico: se esta dentro da janela (apos interacao) move; se nao, nao.
		if (handler.field_7763 != currentContainerId) {
			currentContainerId = handler.field_7763;

			currentAllowed = tickCounter <= armedUntilTick;

			finished = false;
			ticksSinceOpen = 0;
			movedCount = 0;
			triedSlots.clear();
			// Consome a janela, para nao arrastar para alem desta abertura.
			armedUntilTick = -1;
		}

		if (!currentAllowed || finished) {
			return;
		}

		ticksSinceOpen++;

		// With 3 and 2 as the constants, the first click happens at ticksSinceOpen 4, then at 6,
		// 8, and so on.
		if (ticksSinceOpen < OPEN_DELAY_TICKS) {
			return;
		}

		// Ritmo controlado: um movimento a cada MOVE_INTERVAL_TICKS ticks.
		if (ticksSinceOpen % MOVE_INTERVAL_TICKS != 0) {
			return;
		}

		// Nao move enquanto o jogador esta a arrastar/segurar um item.
		if (!handler.method_34255().method_7960()) {
			return;
		}

		// Procura apenas o PROXIMO item selecionado que ainda nao tenhamos
		// tentado, e move-o de cada vez (SHIFT+clique equivalente).
		List<class_1735> slots = handler.field_7761;
		// id is both the slot number passed to method_2906 and the key in triedSlots.
		for (int id = 0; id < slots.size(); id++) {
			class_1735 slot = slots.get(id);
			// Skips slots whose field_7871 is the same object as client.field_1724.method_31548().
			if (slot.field_7871 == client.field_1724.method_31548()) {
				continue;
			}
			if (!slot.method_7681() || triedSlots.contains(id)) {
				continue;
			}
			if (LootConfig.SELECTED.contains(slot.method_7677().method_7909())) {
				// Marked before the click, so the slot is skipped next time even if its item
				// stays.
				triedSlots.add(id);
				movedCount++;
				client.field_1761.method_2906(handler.field_7763, id, 0,
						class_1713.field_7794, client.field_1724);
				// One click per scan. The next item waits at least MOVE_INTERVAL_TICKS.
				return;
			}
		}

		// Nao sobra nada a mover. So consideramos o baú "vazio" depois de ter
		// esperado tempo suficiente (MIN_WAIT_TICKS) para o servidor enviar a
		// conteudo, evitando "ver" o baú ainda vazio por lag.
		if (ticksSinceOpen >= MIN_WAIT_TICKS) {
			finished = true;
			// movedCount counts clicks sent, not items actually moved.
			if (movedCount > 0) {
				client.field_1724.method_7353(Lang.tr("belvolor.moved", movedCount), true);
			}
		}
	}

	/**
	 * Leaves armedUntilTick alone, so an interaction made while another screen is shown still arms
	 * the next container.
	 */
	private void resetState() {
		currentContainerId = -1;
		currentAllowed = false;
		finished = false;
		ticksSinceOpen = 0;
		movedCount = 0;
		triedSlots.clear();
	}
}
