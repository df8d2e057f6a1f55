// Stand-in for the game's key mapping (class_304), not its code.
package net.minecraft;

public class class_304 {
	public final int keyCode;
	private int clickCount;

	public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
		// Name, type and category are dropped here; the game keeps the name as the key for options
		// and translation.
		this.keyCode = keyCode;
	}

	/** Called by the game when the key goes down. */
	public void click() {
		clickCount++;
	}

	/** Takes one pending click, if any. */
	public boolean method_1436() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	/** A key mapping category. */
	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
