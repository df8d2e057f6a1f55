package com.belvolor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Idioma da GUI: seguir o do jogo ("auto") ou forcar um dos outros da lista.
 * As traducoes embutidas (lang/<codigo>.json) sao as que mandam no
 * BelvoLor; os itens leem o idioma forcado instalado no jogo.
 */
public class Lang {
    private static final Logger LOGGER = LoggerFactory.getLogger("belvolor");

    /**
     * "auto" and any unknown code both take the game's own translation path.
     */
    public static final String AUTO = "auto";
    public static final List<String> OPTIONS = List.of(
        AUTO, "en_us", "en_gb", "en_au", "pt_pt", "pt_br");

    /**
     * Only ever holds an entry of OPTIONS: load ignores other codes and cycle stays inside the
     * list.
     */
    private static String current = AUTO;

    // Traducoes embutidas por codigo ("en_us" incluido como base).
    private static final Map<String, Map<String, String>> CACHE = new HashMap<>();
    // Idiomas do jogo por codigo, para pedir o nome base de um item.
    private static final Map<String, ClientLanguage> ITEM_LANGS = new HashMap<>();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("belvolor_language.txt");
    }

    public static String getCurrent() {
        return current;
    }

    /** Nome curto do codigo, p.ex. "pt_br" -> "PT-BR". */
    public static String shortName(String code) {
        return switch (code) {
            case "en_us" -> "EN-US";
            case "en_gb" -> "EN-GB";
            case "en_au" -> "EN-AU";
            case "pt_pt" -> "PT-PT";
            case "pt_br" -> "PT-BR";
            default -> "Auto";
        };
    }

    /**
     * With no file or an unknown code the language stays "auto". Read errors are logged, not
     * thrown.
     */
    public static void load() {
        Path path = file();
        if (!Files.exists(path)) {
            return;
        }
        try {
            String code = Files.readString(path, StandardCharsets.UTF_8).trim();
            if (OPTIONS.contains(code)) {
                current = code;
            }
        } catch (IOException e) {
            LOGGER.error("Erro a ler o idioma", e);
        }
    }

    /** Passa para o proximo idioma da lista e guarda. */
    public static void cycle() {
        int index = OPTIONS.indexOf(current);
        // Wraps after the last option: "pt_br" at index 5 goes to "auto" at index 0.
        current = OPTIONS.get((index + 1) % OPTIONS.size());
        save();
    }

    private static void save() {
        try {
            Files.writeString(file(), current, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Erro a gravar o idioma", e);
        }
    }

    /** Fica com o texto de cada chave, lido do ficheiro embutido do jar. */
    private static Map<String, String> loadFile(String code) {
        // Results are cached even when empty or partial, so a missing or broken file is read once
        // and never retried.
        return CACHE.computeIfAbsent(code, c -> {
            Map<String, String> map = new HashMap<>();
            String resource = "/assets/belvolor-selector/lang/" + c + ".json";
            try (InputStream in = Lang.class.getResourceAsStream(resource)) {
                // No bundled file for this code gives an empty map, and text() then falls back to
                // en_us.
                if (in == null) {
                    return map;
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        // A non-string value throws and ends the loop. Keys read before it stay in
                        // the map.
                        map.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                LOGGER.error("Erro a ler a lingua " + c, e);
            }
            return map;
        });
    }

    private static String text(String key, Object... args) {
        // Lookup order is the forced language, then en_us, then the key itself.
        String template = loadFile(current).get(key);
        if (template == null) {
            template = loadFile("en_us").get(key);
        }
        if (template == null) {
            return key;
        }
        try {
            // Locale.ROOT keeps number formatting independent of the system locale. A template
            // that does not fit the arguments is shown raw instead of throwing.
            return String.format(Locale.ROOT, template, args);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    /** Cria o texto da GUI: no idioma do jogo usa a chave normal; forcado, resolve logo. */
    public static MutableComponent tr(String key, Object... args) {
        // Translatable text follows the game's language. The literal form is fixed when created,
        // so callers must rebuild it after cycle().
        if (AUTO.equals(current)) {
            return Component.translatable(key, args);
        } else {
            return Component.literal(text(key, args));
        }
    }

    /**
     * Nome base de um item no idioma atual: no "auto" usa o nome ja
     * resolvido; forcado, le o en_us mais o idioma escolhido pelo id de
     * traducao do item.
     */
    public static String itemName(Item item, String fallback) {
        if (AUTO.equals(current)) {
            return fallback;
        }
        try {
            ClientLanguage language = ITEM_LANGS.get(current);
            if (language == null) {
                // en_us is listed first so the chosen language overrides it, and item names
                // missing there fall back to English.
                language = ClientLanguage.loadFrom(
                    Minecraft.getInstance().getResourceManager(), List.of("en_us", current), false);
                // Loaded once per code and kept for the session.
                ITEM_LANGS.put(current, language);
            }
            return language.getOrDefault(item.getDescriptionId(), fallback);
        } catch (Exception e) {
            LOGGER.error("Erro a traduzir o item", e);
            return fallback;
        }
    }
}
