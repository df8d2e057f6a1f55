// Stand-in for the game's screen, not its code: widgets are pressed by a click at a point.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
    public int width;
    public int height;
    protected Font font;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
    }

    /** The game sets the size and font, then the screen builds its widgets. */
    public final void init(int width, int height, Font font) {
        // The constructor's title is dropped here, unlike the game's screen, which keeps it for
        // getTitle.
        this.width = width;
        this.height = height;
        this.font = font;
        widgets.clear();
        focused = null;
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(AbstractWidget widget) {
        focused = widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            if (widget.visible) {
                widget.render(graphics);
            }
        }
    }

    /** Presses the visible widget under (x, y); an edit box takes the focus. */
    public void click(double x, double y) {
        for (AbstractWidget widget : widgets) {
            if (widget.visible && widget.isMouseOver(x, y)) {
                if (widget instanceof EditBox) {
                    focused = widget;
                }
                widget.onClick();
                return;
            }
        }
    }

    /** A typed character goes to the focused edit box. */
    public void type(char c) {
        if (focused instanceof EditBox box) {
            box.charTyped(c);
        }
    }
}
