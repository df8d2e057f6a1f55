// Stand-in for the game's button (class_4185), not its code.
package net.minecraft;

public class class_4185 extends AbstractWidget {
	private final OnPress onPress;

	private class_4185(int x, int y, int width, int height, class_2561 message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	/** Nothing hovers here, so the tooltip is never shown. */
	public void method_47400(class_7919 tooltip) {
	}

	@Override
	public void onClick() {
		onPress.onPress(this);
	}

	@Override
	public void render(class_332 context) {
		// Only the centred label is drawn here; the game's button also draws its background.
		if (!message.getString().isEmpty()) {
			context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
		}
	}

	public interface OnPress {
		void onPress(class_4185 button);
	}

	public static final class Builder {
		private final class_2561 message;
		private final OnPress onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		private Builder(class_2561 message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
