// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
    Codec<String> STRING = of((ops, in) -> get(ops.getStringValue(in)), DynamicOps::createString);
    Codec<Long> LONG = of((ops, in) -> get(ops.getNumberValue(in)).longValue(), DynamicOps::createNumeric);
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, Object, A> decode, BiFunction<DynamicOps<Object>, A, Object> encode) {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return wrap(() -> decode.apply((DynamicOps<Object>) ops, input)); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return wrap(() -> (T) encode.apply((DynamicOps<Object>) ops, input)); }
        };
    }
    private static <R> DataResult<R> wrap(Supplier<R> result) {
        try {
            return DataResult.success(result.get());
        } catch (RuntimeException e) {
            return DataResult.error(e::getMessage);
        }
    }
    private static <R> R get(DataResult<R> result) { return result.getOrThrow(false, m -> {}); }
    default Codec<List<A>> listOf() {
        return of((ops, in) -> get(ops.getStream(in)).map(e -> get(parse(ops, e))).toList(),
            (ops, list) -> ops.createList(list.stream().map(a -> get(encodeStart(ops, a)))));
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((ops, in) -> to.apply(get(parse(ops, in))), (ops, s) -> get(encodeStart(ops, from.apply(s))));
    }
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(of((ops, in) -> get(get(ops.getMapValues(in))
                .filter(p -> name.equals(ops.getStringValue(p.getFirst()).result().orElse(null))).findFirst()
                .map(p -> parse(ops, p.getSecond())).orElseGet(() -> DataResult.error(() -> "No key " + name))),
            (ops, a) -> ops.createMap(Map.of(ops.createString(name), get(encodeStart(ops, a))))));
    }
    static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
        return RecordCodecBuilder.create(i -> i.group(
            new MapCodec<>(first).<Pair<F, S>>forGetter(Pair::getFirst),
            new MapCodec<>(second).<Pair<F, S>>forGetter(Pair::getSecond)
        ).apply(i, Pair::of));
    }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of((ops, in) -> get(ops.getMapValues(in)).collect(Collectors.toMap(
                p -> get(keys.parse(ops, p.getFirst())), p -> get(values.parse(ops, p.getSecond())))),
            (ops, map) -> {
                Map<Object, Object> out = new LinkedHashMap<>();
                map.forEach((k, v) -> out.put(get(keys.encodeStart(ops, k)), get(values.encodeStart(ops, v))));
                return ops.createMap(out);
            });
    }
}
