// Stand-in for Minecraft's RegistryElementCodec: a string refers into the registry, an object is an inline entry.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5381 {
    public static <E> Codec<class_6880<E>> method_29749(class_5321<? extends class_2378<E>> key, Codec<E> codec) {
        return Codec.of((ops, in) -> {
            var id = ops.getStringValue(in).result();
            if (id.isEmpty()) return class_6880.method_40223(codec.parse(ops, in).getOrThrow(false, m -> {}));
            class_5321<E> entry = class_5321.method_29179(key, new class_2960(id.get()));
            return ((class_6903) (Object) ops).registries.method_30530(key).method_40264(entry)
                .orElseThrow(() -> new IllegalStateException("Unknown registry element " + entry.method_29177()));
        }, (ops, entry) -> entry.method_40230().<Object>map(k -> ops.createString(k.method_29177().toString()))
            .orElseGet(() -> codec.encodeStart(ops, entry.comp_349()).getOrThrow(false, m -> {})));
    }
}
