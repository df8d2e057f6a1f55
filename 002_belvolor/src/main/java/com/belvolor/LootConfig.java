/*
 * Holds the on/off flag and the selected items in static fields read by the chest-emptying tick
 * logic and changed by the menu. Only the items are saved, one registry identifier per line. load
 * rebuilds the set from that file, and toggle and clear save after every change.
 */
package com.belvolor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guarda os itens selecionados e o estado on/off. Os itens sao gravados
 * automaticamente em config/belvolor.txt.
 */
public class LootConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger("belvolor");

	/** Estado principal da funcionalidade (ligada/desligada). */
	public static boolean enabled = false;

	/** Itens que a mod deve retirar automaticamente dos baús. */
	public static final Set<class_1792> SELECTED = new LinkedHashSet<>();

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("belvolor.txt");
	}

	/**
	 * remove returns false when the item is absent, so one call adds it and a second call removes
	 * it.
	 */
	public static void toggle(class_1792 item) {
		if (!SELECTED.remove(item)) {
			SELECTED.add(item);
		}
		save();
	}

	public static void clear() {
		SELECTED.clear();
		save();
	}

	public static void load() {
		// Clearing first means a missing file leaves the set empty instead of keeping older items.
		SELECTED.clear();
		Path f = file();
		if (!Files.exists(f)) {
			return;
		}

		try {
			for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty()) {
					continue;
				}
				class_2960 id = class_2960.method_12829(line);
				// Lines with no identifier are skipped, as are identifiers with no registered
				// item.
				if (id == null) {
					continue;
				}
				class_7923.field_41178.method_17966(id).ifPresent(SELECTED::add);
			}
		} catch (IOException e) {
			LOGGER.error("Erro a ler a configuracao", e);
		}
	}

	public static void save() {
		List<String> lines = new ArrayList<>();
		for (class_1792 item : SELECTED) {
			lines.add(class_7923.field_41178.method_10221(item).toString());
		}

		try {
			// An empty set writes an empty file, and the next load reads no items from it.
			Files.write(file(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			LOGGER.error("Erro a gravar a configuracao", e);
		}
	}
}
