// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.Arrays;
import java.util.function.*;
import net.minecraft.class_2487;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> field) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
	public static class Instance<O> {
		public Fields<O> group(RecordCodecBuilder<O, ?>... fields) { return new Fields<>(fields); }
	}
	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
	public record Fields<O>(RecordCodecBuilder<O, ?>... fields) {
		/**
		 * Only one to three fields are supported here; DataFixerUpper goes up to sixteen.
		 */
		public <A> Codec<O> apply(Instance<O> i, Function<A, O> f) { return build(v -> f.apply((A) v[0])); }
		public <A, B> Codec<O> apply(Instance<O> i, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1])); }
		public <A, B, C> Codec<O> apply(Instance<O> i, Function3<A, B, C, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2])); }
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
