// Stand-in for Cardinal Components' ComponentKey: one instance per provider, made by the factory registered for it.
package dev.onyxstudios.cca.api.v3.component;

import java.util.*;
import java.util.function.Function;

public class ComponentKey<C extends Component> {
    public Function<Object, ? extends C> factory;
    private final Map<Object, C> components = new WeakHashMap<>();
    public C get(Object provider) { return components.computeIfAbsent(provider, factory); }
}
