// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;
import net.minecraft.*;

public interface Codec<A> {
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
	Codec<String> STRING = of((ops, in) -> ((class_2519) in).value(), (ops, s) -> class_2519.method_23256(s));
	/**
	 * This LONG decodes only the one tag class it casts to, while DataFixerUpper's LONG takes any
	 * number.
	 */
	Codec<Long> LONG = of((ops, in) -> ((class_2503) in).value(), (ops, l) -> class_2503.method_23251(l));
	static <A> Codec<A> of(BiFunction<DynamicOps<?>, class_2520, A> decode, BiFunction<DynamicOps<?>, A, class_2520> encode) {
		return new Codec<>() {
			// The codecs here never read ops and cast the input to a tag, where DataFixerUpper
			// leaves the format to ops.
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return wrap(() -> decode.apply(ops, (class_2520) input)); }
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return wrap(() -> (T) encode.apply(ops, input)); }
		};
	}
	private static <R> DataResult<R> wrap(Supplier<R> result) {
		// Exceptions become error results here; DataFixerUpper's Codec.of lets them propagate.
		try { return DataResult.success(result.get()); } catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e)); }
	}
	private static <A> A read(Codec<A> codec, DynamicOps<?> ops, class_2520 in) { return codec.parse((DynamicOps<class_2520>) ops, in).getOrThrow(false, m -> {}); }
	private static <A> class_2520 write(Codec<A> codec, DynamicOps<?> ops, A value) { return codec.encodeStart((DynamicOps<class_2520>) ops, value).getOrThrow(false, m -> {}); }
	default Codec<List<A>> listOf() {
		return of((ops, in) -> ((class_2499) in).stream().map(e -> read(this, ops, e)).toList(),
			(ops, list) -> list.stream().map(a -> write(this, ops, a)).collect(Collectors.toCollection(class_2499::new)));
	}
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of((ops, in) -> to.apply(read(this, ops, in)), (ops, s) -> write(this, ops, from.apply(s)));
	}
	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(of((ops, in) -> read(this, ops, ((class_2487) in).method_10580(name)),
			(ops, a) -> write(unboundedMap(STRING, this), ops, Map.of(name, a))));
	}
	static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
		return RecordCodecBuilder.create(i -> i.group(new MapCodec<>(first).<Pair<F, S>>forGetter(Pair::getFirst),
			new MapCodec<>(second).<Pair<F, S>>forGetter(Pair::getSecond)).apply(i, (F f, S s) -> Pair.of(f, s)));
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return of((ops, in) -> ((class_2487) in).method_10541().stream().collect(Collectors.toMap(
				k -> read(keys, ops, class_2519.method_23256(k)), k -> read(values, ops, ((class_2487) in).method_10580(k)))),
			(ops, map) -> {
				class_2487 out = new class_2487();
				map.forEach((k, v) -> out.method_10566(((class_2519) write(keys, ops, k)).value(), write(values, ops, v)));
				return out;
			});
	}
}
