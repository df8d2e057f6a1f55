// Stand-in for Fabric API's key binding helper, not its code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
	/** Hands the binding to the game, so that pressing its key counts a click. */
	public static class_304 registerKeyBinding(class_304 binding) {
		// No duplicate check here; Fabric API throws when the same binding is registered twice.
		class_310.method_1551().keyMappings.add(binding);
		return binding;
	}
}
