// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.*;

public final class DynamicRegistries {
	public static final Map<class_5321, Codec> REGISTRIES = new LinkedHashMap<>();
	/**
	 * Only records the codec under its key, and a repeat key replaces the earlier codec; Fabric's
	 * method also makes the registry load from data packs.
	 */
	public static <T> void register(class_5321<? extends class_2378<T>> key, Codec<T> codec) { REGISTRIES.put(key, codec); }
}
