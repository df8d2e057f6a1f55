// Stand-in for the game client (class_310), not its code: one player in one client level, no window.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_310 {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 270;
	private static class_310 instance;

	public final List<class_304> keyMappings = new ArrayList<>();
	public class_437 field_1755;
	public LocalPlayer field_1724 = new LocalPlayer();
	public GameMode field_1761 = new GameMode();
	public Level level = new Level(true);
	private final Font font = new Font();
	private final ResourceManager resourceManager = new ResourceManager();

	public static class_310 method_1551() {
		if (instance == null) {
			instance = new class_310();
		}
		return instance;
	}

	public ResourceManager method_1478() {
		return resourceManager;
	}

	/** Shows the screen at the window's size and runs its init; null closes the current one. */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		field_1724.containerMenu = screen instanceof class_465<?> container ? container.method_17577() : null;
		if (screen != null) {
			screen.init(WIDTH, HEIGHT, font);
		}
	}

	/** The key goes down: each mapping on that key counts a click. */
	public void pressKey(int keyCode) {
		for (class_304 mapping : keyMappings) {
			if (mapping.keyCode == keyCode) {
				mapping.click();
			}
		}
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** The player right-clicks the block at pos with the main hand. */
	public void rightClick(BlockPos pos) {
		// The result is dropped here; in the game, a result other than PASS stops its own block
		// use.
		UseBlockCallback.EVENT.invoker().interact(field_1724, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
	}

	/** Selects the game's language (en_us at start). */
	public void setLanguage(String code) {
		class_1078.select(class_1078.method_4675(resourceManager, List.of("en_us", code), false));
	}
}
