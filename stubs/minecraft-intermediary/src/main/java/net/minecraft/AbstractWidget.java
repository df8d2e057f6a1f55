// Stand-in for the game's widget, not its code.
package net.minecraft;

public abstract class AbstractWidget {
	public boolean field_22764 = true;
	/**
	 * Final here, whereas the game's widget can be moved after it is built.
	 */
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	protected class_2561 message;

	protected AbstractWidget(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public abstract void onClick();

	public abstract void render(class_332 context);
}
