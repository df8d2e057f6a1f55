// Stand-in for the game's drawing, not its code: it records the text and items it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Draws nothing; only text and items are recorded.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
    }

    public void item(ItemStack stack, int x, int y) {
        items.add(stack);
    }
}
