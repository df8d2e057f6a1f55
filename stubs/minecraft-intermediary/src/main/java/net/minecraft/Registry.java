// Stand-in for the game's registry, not its code: entries in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class Registry<T> implements Iterable<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> idOf = new LinkedHashMap<>();

	public T register(class_2960 id, T value) {
		byId.put(id, value);
		idOf.put(value, id);
		return value;
	}

	public Optional<T> method_17966(class_2960 id) {
		return Optional.ofNullable(byId.get(id));
	}

	public class_2960 method_10221(T value) {
		// Null for an unregistered value here; the game's item registry, which defaults to air,
		// gives minecraft:air instead.
		return idOf.get(value);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
