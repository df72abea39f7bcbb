// Stand-in : Registry
package net.minecraft;

import java.util.*;

public class class_2378<T> {
	final Map<class_2960, T> entries = new LinkedHashMap<>();
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		// Duplicate ids overwrite here; the game's registry rejects them.
		registry.entries.put(id, entry);
		return entry;
	}
	public class_2960 method_10221(T value) {
		for (var entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
		return null;
	}
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(entries.get(key.id())).map(value -> new class_6880.class_6883<>(key, value));
	}
}
