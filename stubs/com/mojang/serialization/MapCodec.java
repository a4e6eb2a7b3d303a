// Stand-in for DataFixerUpper's MapCodec: one field of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final Codec<A> codec;
    MapCodec(Codec<A> codec) { this.codec = codec; }
    public Codec<A> codec() { return codec; }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
