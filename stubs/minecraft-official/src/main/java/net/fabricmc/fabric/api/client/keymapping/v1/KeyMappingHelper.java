// Stand-in for Fabric API's key mapping helper, not its code.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    /** Hands the mapping to the game, so that pressing its key counts a click. */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // Duplicates are simply added; Fabric rejects them.
        Minecraft.getInstance().keyMappings.add(mapping);
        return mapping;
    }
}
