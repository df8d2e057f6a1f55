// Stand-in for the game's input constants, not its code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /**
     * Only KEYSYM here; the game also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
