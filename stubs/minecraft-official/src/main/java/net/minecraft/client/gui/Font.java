// Stand-in for the game's font, not its code: nothing is rasterised.
package net.minecraft.client.gui;

/**
 * Has no metrics, unlike the game's font.
 */
public class Font {
}
