// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.component;

import net.minecraft.class_2960;

public final class ComponentRegistry {
	/**
	 * Each call returns a new key and ignores id and type, unlike Cardinal Components, which
	 * returns one shared key per id.
	 */
	public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) { return new ComponentKey<>(); }
}
