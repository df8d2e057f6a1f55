// Stand-in for the game's text (class_2561), not its code.
package net.minecraft;

public interface class_2561 {
	String getString();

	static class_5250 method_43470(String text) {
		return new class_5250(text, null, new Object[0]);
	}

	static class_5250 method_43473() {
		return method_43470("");
	}

	/** Resolved against the game's language when shown; a key found nowhere shows as the key. */
	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(null, key, args);
	}
}
