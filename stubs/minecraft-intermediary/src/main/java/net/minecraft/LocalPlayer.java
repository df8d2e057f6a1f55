// Stand-in for the game's player, not its code: it keeps what it was told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class LocalPlayer {
	public final List<String> told = new ArrayList<>();
	public class_1703 containerMenu;
	private final Inventory inventory = new Inventory();

	public Inventory method_31548() {
		return inventory;
	}

	/** overlay: on the action bar. */
	public void method_7353(class_2561 message, boolean overlay) {
		told.add((overlay ? "[action bar] " : "") + message.getString());
	}
}
