// Stand-in for Cardinal Components API.
package dev.onyxstudios.cca.api.v3.component;

import java.util.*;
import java.util.function.Function;

public class ComponentKey<C extends Component> {
	public Function<Object, ? extends C> factory;
	private Map<Object, C> components = new WeakHashMap<>();
	/**
	 * Any provider gets a component on first request, made by factory, unlike Cardinal Components,
	 * whose get throws for a provider without this component.
	 */
	public C get(Object provider) { return components.computeIfAbsent(provider, factory); }
}
