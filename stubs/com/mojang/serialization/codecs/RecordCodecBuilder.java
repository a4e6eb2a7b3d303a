// Stand-in for DataFixerUpper's RecordCodecBuilder: records of one to three fields read from and written to one compound.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.class_2487;

@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    public static class Instance<O> {
        public <A> Fields<O, A, A, A> group(RecordCodecBuilder<O, A> a) { return new Fields<>(a); }
        public <A, B> Fields<O, A, B, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Fields<>(a, b); }
        public <A, B, C> Fields<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new Fields<>(a, b, c); }
    }
    @SuppressWarnings("unchecked")
    public record Fields<O, A, B, C>(RecordCodecBuilder<O, ?>... fields) {
        public Codec<O> apply(Instance<O> i, Function<A, O> f) { return build(v -> f.apply((A) v[0])); }
        public Codec<O> apply(Instance<O> i, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1])); }
        public Codec<O> apply(Instance<O> i, Function3<A, B, C, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2])); }
        private Codec<O> build(Function<Object[], O> make) {
            return Codec.of((ops, in) -> make.apply(Arrays.stream(fields).map(f -> f.field.codec().parse((DynamicOps<Object>) ops, in).getOrThrow(false, m -> {})).toArray()),
                (ops, value) -> {
                    class_2487 map = new class_2487();
                    for (RecordCodecBuilder<O, ?> f : fields) {
                        class_2487 field = (class_2487) f.encode(ops, value).getOrThrow(false, m -> {});
                        field.method_10541().forEach(k -> map.method_10566(k, field.method_10580(k)));
                    }
                    return map;
                });
        }
    }

    private DataResult<Object> encode(DynamicOps<?> ops, O value) { return field.codec().encodeStart((DynamicOps<Object>) ops, getter.apply(value)); }
}
