// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

import java.util.*;

public class class_5455 {
	private Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
	public <E> class_2378<E> add(class_5321<? extends class_2378<E>> key) { class_2378<E> registry = new class_2378<>(); registries.put(key, registry); return registry; }
	/**
	 * Unknown keys give null here, where Minecraft throws.
	 */
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return (class_2378<E>) registries.get(key); }
}
