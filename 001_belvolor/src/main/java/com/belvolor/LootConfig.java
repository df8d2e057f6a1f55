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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Estado da mod: interruptor on/off e a lista de itens selecionados
 * (guardados em "config/belvolor.txt", um id por linha).
 */
public class LootConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("belvolor");

    /** Interruptor on/off. */
    public static boolean enabled = false;

    /** Itens a saquear (LinkedHashSet: mantem a ordem em que os adicionas). */
    public static final Set<Item> SELECTED = new LinkedHashSet<>();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("belvolor.txt");
    }

    /** Liga ou desliga um item na lista e guarda logo. */
    public static void toggle(Item item) {
        // remove returns false when the item is absent, so one call both adds and removes.
        if (!SELECTED.remove(item)) {
            SELECTED.add(item);
        }
        save();
    }

    /** Limpa a lista de itens. */
    public static void clear() {
        SELECTED.clear();
        save();
    }

    public static void load() {
        // Cleared first so a second load replaces the set instead of merging into it.
        SELECTED.clear();
        Path path = file();
        if (!Files.exists(path)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // tryParse returns null for a malformed line instead of throwing, so one bad line
                // does not stop the rest.
                Identifier id = Identifier.tryParse(line);
                if (id == null) {
                    continue; // linha invalida
                }
                // ids desconhecidos simplesmente ficam de fora
                BuiltInRegistries.ITEM.getOptional(id).ifPresent(SELECTED::add);
            }
        } catch (IOException e) {
            LOGGER.error("Erro a ler a configuracao", e);
        }
    }

    /**
     * Only the item list is written. enabled is not stored, so each start begins switched off.
     */
    public static void save() {
        List<String> lines = new ArrayList<>();
        for (Item item : SELECTED) {
            // Ids dropped by load are gone from the file after the next save.
            lines.add(BuiltInRegistries.ITEM.getKey(item).toString());
        }
        try {
            // Overwrites the whole file. An empty selection leaves an empty file.
            Files.write(file(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Erro a gravar a configuracao", e);
        }
    }
}
