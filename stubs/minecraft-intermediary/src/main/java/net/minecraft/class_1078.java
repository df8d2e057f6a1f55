// Stand-in for the game's client language (class_1078), not its code.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1078 {
	private static class_1078 selected;
	private final Map<String, String> storage;

	private class_1078(Map<String, String> storage) {
		this.storage = storage;
	}

	/** The game's language: en_us until class_310.setLanguage picks another. */
	public static class_1078 getInstance() {
		if (selected == null) {
			selected = method_4675(class_310.method_1551().method_1478(), List.of("en_us"), false);
		}
		return selected;
	}

	public static void select(class_1078 language) {
		selected = language;
	}

	/** Merges lang/<code>.json of every namespace, code by code, later ones overriding. */
	public static class_1078 method_4675(ResourceManager resourceManager, List<String> codes, boolean rightToLeft) {
		Map<String, String> storage = new HashMap<>();
		try {
			for (String code : codes) {
				for (URL url : resourceManager.find("lang/" + code + ".json")) {
					try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
							storage.put(entry.getKey(), entry.getValue().getAsString());
						}
					}
				}
			}
		} catch (IOException e) {
			// One unreadable file fails the whole load here; the game logs a warning and skips
			// that file.
			throw new UncheckedIOException(e);
		}
		// rightToLeft is dropped here; the game keeps it for isDefaultRightToLeft.
		return new class_1078(storage);
	}

	public String method_4679(String key, String fallback) {
		return storage.getOrDefault(key, fallback);
	}
}
