// Example host for the stand-in game, not the game's code: it starts the mod as Fabric Loader
// does, then plays the player's part. Arguments: item ids to pick, item ids in a chest.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

public final class Example {
	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().startClient();
		class_310 game = class_310.method_1551();

		game.pressKey(GLFW.GLFW_KEY_K);
		game.tick();
		class_437 menu = game.field_1755;
		System.out.println("Menu: " + drawn(menu));
		// The menu's panel is centred; the grid and the side buttons sit where a player sees them.
		int panelX = (class_310.WIDTH - 348) / 2;
		int panelTop = Math.max(4, (class_310.HEIGHT - 192) / 2);
		for (String id : args[0].split(",")) {
			id.chars().forEach(c -> menu.type((char) c));
			menu.click(panelX + 10 + 11, panelTop + 48 + 11);
			id.chars().forEach(c -> menu.type('\b'));
		}
		menu.click(panelX + 10 + 198 + 10 + 60, panelTop + 22 + 10);
		System.out.println("Menu: " + drawn(menu));
		game.method_1507(null);

		BlockPos pos = new BlockPos(0, 64, 0);
		game.level.setBlock(pos, new class_2281());
		game.rightClick(pos);
		SimpleContainer chest = new SimpleContainer(27);
		String[] contents = args[1].split(",");
		for (int i = 0; i < contents.length; i++) {
			int slot = i;
			class_7923.field_41178.method_17966(class_2960.method_12829(contents[i]))
				.ifPresent(item -> chest.setItem(slot, new class_1799(item)));
		}
		game.method_1507(new class_465<>(
			new class_1707(1, game.field_1724.method_31548(), chest), class_2561.method_43470("Chest")));
		for (int i = 0; i < 20; i++) {
			game.tick();
		}
		System.out.println("Chest: " + items(chest));
		System.out.println("Inventory: " + items(game.field_1724.method_31548()));
		System.out.println("Told: " + game.field_1724.told);
	}

	private static List<String> drawn(class_437 screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		return context.texts;
	}

	private static List<String> items(Container container) {
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < container.getContainerSize(); i++) {
			if (!container.getItem(i).method_7960()) {
				ids.add(class_7923.field_41178.method_10221(container.getItem(i).method_7909()).method_12832());
			}
		}
		return ids;
	}
}
