// Stand-in for DataFixerUpper's DynamicOps: the tree operations the stand-in codecs use.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);
    DataResult<String> getStringValue(T input);
    T createNumeric(Number value);
    DataResult<Number> getNumberValue(T input);
    T createList(Stream<T> input);
    DataResult<Stream<T>> getStream(T input);
    T createMap(Map<T, T> map);
    DataResult<Stream<Pair<T, T>>> getMapValues(T input);
}
