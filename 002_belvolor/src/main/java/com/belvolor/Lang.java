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
import net.minecraft.class_1078;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Idioma da mod, sem depender do idioma do Minecraft.
 * <p>
 * O padrao e seguir o idioma do jogador ("auto"). O jogador pode escolher um
 * idioma especifico dentro da mod (EN-US, EN-GB, EN-AU, PT-PT, PT-BR).
 * <p>
 * As escolhas traduzidas vem de ficheiros JSON em {@code assets/belvolor/lang/}
 * (igual ao resto do Minecraft), e os nomes dos itens vem do tradutor do jogo.
 * Se um idioma ficar incompleto, as chaves em falta caem para en_us
 * automaticamente.
 */
public class Lang {
	private static final Logger LOGGER = LoggerFactory.getLogger("belvolor");

	/** Modo "igual ao idioma do Minecraft". */
	public static final String AUTO = "auto";
	/** Ordem em que alternamos com o botao. */
	public static final List<String> OPTIONS = List.of(AUTO, "en_us", "en_gb", "en_au", "pt_pt", "pt_br");

	/**
	 * Only values from OPTIONS are ever stored here. Anything else in the file is ignored.
	 */
	private static String current = AUTO;
	/**
	 * Missing or unreadable files cache an empty map too, so each code is read and logged only
	 * once.
	 */
	private static final Map<String, Map<String, String>> CACHE = new HashMap<>();
	/**
	 * One translator per code, built on first use and kept afterwards.
	 */
	private static final Map<String, class_1078> ITEM_LANGS = new HashMap<>();

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("belvolor_language.txt");
	}

	/** Idioma escolhido ("auto" ou um codigo como "en_us"). */
	public static String getCurrent() {
		return current;
	}

	/** Nome curto para o botao (ex: "EN-US"). */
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
	 * A missing file or unknown content leaves the mode at "auto".
	 */
	public static void load() {
		Path f = file();
		if (!Files.exists(f)) {
			return;
		}
		try {
			String saved = Files.readString(f, StandardCharsets.UTF_8).trim();
			if (OPTIONS.contains(saved)) {
				current = saved;
			}
		} catch (IOException e) {
			LOGGER.error("Erro a ler o idioma", e);
		}
	}

	/** Avanca para o proximo idioma da lista e guarda. */
	public static void cycle() {
		int i = OPTIONS.indexOf(current);
		// Example: "pt_br" (index 5) wraps to index 0, "auto". An unknown current gives indexOf
		// -1, which also lands on index 0.
		current = OPTIONS.get((i + 1) % OPTIONS.size());
		save();
	}

	private static void save() {
		try {
			Files.writeString(file(), current, StandardCharsets.UTF_8);
		} catch (IOException e) {
			LOGGER.error("Erro a gravar o idioma", e);
		}
	}

	/** Carrega o JSON de um idioma (em cache). Vazio se nao existir. */
	private static Map<String, String> loadFile(String code) {
		return CACHE.computeIfAbsent(code, c -> {
			Map<String, String> map = new HashMap<>();
			String path = "/assets/belvolor/lang/" + c + ".json";
			try (InputStream in = Lang.class.getResourceAsStream(path)) {
				if (in == null) {
					return map;
				}
				try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
					for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
						// A non-string value throws and ends the read. Entries already put stay in
						// the cached map.
						map.put(e.getKey(), e.getValue().getAsString());
					}
				}
			} catch (Exception e) {
				LOGGER.error("Erro a ler a lingua " + c, e);
			}
			return map;
		});
	}

	/** Texto formatado ("%s", "%d") num idioma concreto, com fallback para en_us. */
	private static String text(String key, Object... args) {
		String fmt = loadFile(current).get(key);
		if (fmt == null) {
			fmt = loadFile("en_us").get(key);
		}
		if (fmt == null) {
			// A key missing from both files shows as the key itself.
			return key;
		}
		try {
			return String.format(Locale.ROOT, fmt, args);
		} catch (IllegalFormatException e) {
			// A format that does not fit the arguments is shown raw instead of failing.
			return fmt;
		}
	}

	/** Componente de texto da mod no idioma escolhido (ou chave de traducao no "auto"). */
	public static class_5250 tr(String key, Object... args) {
		// In "auto" the key and args go to class_2561.method_43469, so the JSON files here are not
		// read.
		if (AUTO.equals(current)) {
			return class_2561.method_43469(key, args);
		}
		return class_2561.method_43470(text(key, args));
	}

	/** Nome de um item no idioma escolhido. */
	public static String itemName(class_1792 item, String fallback) {
		if (AUTO.equals(current)) {
			return fallback;
		}
		try {
			class_1078 lang = ITEM_LANGS.get(current);
			if (lang == null) {
				lang = class_1078.method_4675(
						class_310.method_1551().method_1478(), List.of("en_us", current), false);
				ITEM_LANGS.put(current, lang);
			}
			// Keys the translator lacks return the given fallback.
			return lang.method_4679(item.method_7876(), fallback);
		} catch (Exception e) {
			LOGGER.error("Erro a traduzir o item", e);
			return fallback;
		}
	}
}
