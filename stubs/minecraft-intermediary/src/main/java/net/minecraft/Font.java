// Stand-in for the game's font, not its code: nothing is rasterised.
package net.minecraft;

public class Font {
}
