// Stand-in for the game's drawing (class_332), not its code: it records the text and items it is asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> texts = new ArrayList<>();
	public final List<class_1799> items = new ArrayList<>();

	/**
	 * This draws nothing; the game fills the rectangle with the colour.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_27534(Font font, class_2561 text, int x, int y, int color) {
		texts.add(text.getString());
	}

	public void method_51427(class_1799 stack, int x, int y) {
		items.add(stack);
	}
}
