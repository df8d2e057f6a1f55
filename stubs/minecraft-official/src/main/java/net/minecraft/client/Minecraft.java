// Stand-in for the game client, not its code: one player in one client level, no window.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.core.BlockPos;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class Minecraft {
    private static Minecraft instance;

    public final Gui gui = new Gui(this);
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public LocalPlayer player = new LocalPlayer();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Level level = new Level(true);
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft getInstance() {
        // Created on first use here; the game's client sets the instance when it starts.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** The key goes down: each mapping on that key counts a click. */
    public void pressKey(int keyCode) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.keyCode == keyCode) {
                mapping.click();
            }
        }
    }

    /**
     * Only fires the end-tick event; the game's tick also advances the level, screens and input.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The player right-clicks the block at pos with the main hand. */
    public void rightClick(BlockPos pos) {
        UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    /** Selects the game's language (en_us at start). */
    public void setLanguage(String code) {
        ClientLanguage.select(ClientLanguage.loadFrom(resourceManager, List.of("en_us", code), false));
    }
}
