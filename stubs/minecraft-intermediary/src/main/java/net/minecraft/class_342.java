// Stand-in for the game's text field (class_342), not its code.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private Consumer<String> responder;

	public class_342(Font font, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public String method_1882() {
		return value;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		method_1852(value);
	}

	/** Keeps the max length; the responder hears of every change. */
	public void method_1852(String text) {
		String next = text.length() > maxLength ? text.substring(0, maxLength) : text;
		// This fires only on a change, and passes the cut text; the game's setValue always fires
		// and passes the text as given.
		if (!next.equals(value)) {
			value = next;
			if (responder != null) {
				responder.accept(value);
			}
		}
	}

	public void method_1863(Consumer<String> responder) {
		this.responder = responder;
	}

	/** A typed character: '\b' erases the last one. */
	public void charTyped(char c) {
		method_1852(c == '\b' ? value.substring(0, Math.max(0, value.length() - 1)) : value + c);
	}

	@Override
	public void onClick() {
	}

	@Override
	public void render(class_332 context) {
		if (!value.isEmpty()) {
			context.method_27534(null, class_2561.method_43470(value), x + width / 2, y + (height - 8) / 2, 0xFFE0E0E0);
		}
	}
}
