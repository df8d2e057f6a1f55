// Stand-in for the game's item (class_1792), not its code.
package net.minecraft;

public class class_1792 {
	private final String descriptionId;

	public class_1792(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	public String method_7876() {
		return descriptionId;
	}
}
