// Stand-in for the game's screen (class_437), not its code: widgets are pressed by a click at a point.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public int field_22789;
	public int field_22790;
	protected Font field_22793;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	private AbstractWidget focused;

	/**
	 * The title is dropped here; the game's screen keeps it for getTitle and narration.
	 */
	protected class_437(class_2561 title) {
	}

	/** The game sets the size and font, then the screen builds its widgets. */
	public final void init(int width, int height, Font font) {
		field_22789 = width;
		field_22790 = height;
		field_22793 = font;
		widgets.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends AbstractWidget> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void method_48265(AbstractWidget widget) {
		focused = widget;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (AbstractWidget widget : widgets) {
			if (widget.field_22764) {
				widget.render(context);
			}
		}
	}

	/** Presses the visible widget under (x, y); an edit box takes the focus. */
	public void click(double x, double y) {
		for (AbstractWidget widget : widgets) {
			if (widget.field_22764 && widget.isMouseOver(x, y)) {
				if (widget instanceof class_342) {
					focused = widget;
				}
				widget.onClick();
				return;
			}
		}
	}

	/** A typed character goes to the focused edit box. */
	public void type(char c) {
		if (focused instanceof class_342 box) {
			box.charTyped(c);
		}
	}
}
