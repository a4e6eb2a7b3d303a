// Stand-in for Minecraft's RegistryElementCodec.
package net.minecraft;

import com.mojang.serialization.*;

public class class_5381 {
	public static <E> Codec<class_6880<E>> method_29749(class_5321<? extends class_2378<E>> key, Codec<E> codec) {
		return Codec.of((ops, in) -> {
			if (!(in instanceof class_2519 id)) return class_6880.method_40223(codec.parse((DynamicOps<class_2520>) ops, in).getOrThrow(false, m -> {}));
			class_5321<E> entry = class_5321.method_29179(key, new class_2960(id.value()));
			return ((class_6903) ops).registries.method_30530(key).method_40264(entry).orElseThrow(() -> new IllegalStateException("Unknown " + entry));
		}, (ops, entry) -> { throw new UnsupportedOperationException(); });
	}
}
