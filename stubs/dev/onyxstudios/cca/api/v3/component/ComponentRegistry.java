// Stand-in for Cardinal Components' ComponentRegistry.
package dev.onyxstudios.cca.api.v3.component;

import java.util.*;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();
    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> type) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, i -> new ComponentKey<C>());
    }
}
