// Stand-in for the game's client language, not its code.
package net.minecraft.client.resources.language;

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

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceManager;

public class ClientLanguage {
    private static ClientLanguage selected;
    private final Map<String, String> storage;

    private ClientLanguage(Map<String, String> storage) {
        this.storage = storage;
    }

    /** The game's language: en_us until Minecraft.setLanguage picks another. */
    public static ClientLanguage getInstance() {
        if (selected == null) {
            selected = loadFrom(Minecraft.getInstance().getResourceManager(), List.of("en_us"), false);
        }
        return selected;
    }

    public static void select(ClientLanguage language) {
        selected = language;
    }

    /** Merges lang/<code>.json of every namespace, code by code, later ones overriding. */
    public static ClientLanguage loadFrom(ResourceManager resourceManager, List<String> codes, boolean rightToLeft) {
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
            // Fails the whole load; the game logs a bad file and keeps going.
            throw new UncheckedIOException(e);
        }
        // rightToLeft is ignored here; the game's language keeps it for bidi text.
        return new ClientLanguage(storage);
    }

    public String getOrDefault(String key, String fallback) {
        return storage.getOrDefault(key, fallback);
    }
}
