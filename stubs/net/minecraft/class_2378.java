// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
	final Map<class_2960, T> entries = new LinkedHashMap<>();
	/**
	 * A repeated id replaces the old entry, where Minecraft's registry refuses it.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.entries.put(id, value); return value; }
	public T method_10223(class_2960 id) { return entries.get(id); }
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(method_10223(key.method_29177())).map(v -> new class_6880.class_6883<>(key, v));
	}
	class_2960 id(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
