// Stand-in for the game's text field, not its code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String getValue() {
        return value;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    /** Keeps the max length; the responder hears of every change. */
    public void setValue(String text) {
        String next = text.length() > maxLength ? text.substring(0, maxLength) : text;
        // Fires only on change; the game's box calls its responder on every setValue.
        if (!next.equals(value)) {
            value = next;
            if (responder != null) {
                responder.accept(value);
            }
        }
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    /** A typed character: '\b' erases the last one. */
    public void charTyped(char c) {
        // No cursor: edits the end; the game handles backspace as a key press.
        setValue(c == '\b' ? value.substring(0, Math.max(0, value.length() - 1)) : value + c);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void render(GuiGraphicsExtractor graphics) {
        if (!value.isEmpty()) {
            graphics.centeredText(null, Component.literal(value), x + width / 2, y + (height - 8) / 2, 0xFFE0E0E0);
        }
    }
}
