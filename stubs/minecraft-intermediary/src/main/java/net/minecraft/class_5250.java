// Stand-in for the game's mutable text (class_5250), not its code.
package net.minecraft;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

public class class_5250 implements class_2561 {
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	/** Colours are not drawn here. */
	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : translate());
		for (class_2561 sibling : siblings) {
			text.append(sibling.getString());
		}
		return text.toString();
	}

	private String translate() {
		String template = class_1078.getInstance().method_4679(key, key);
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			shown[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
		}
		try {
			// String.format accepts %d and more; the game's translations take only %s, %n$s and
			// %%, and show the template otherwise.
			return String.format(Locale.ROOT, template, shown);
		} catch (IllegalFormatException e) {
			return template;
		}
	}
}
