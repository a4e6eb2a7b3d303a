// Stand-in for Minecraft's NbtOps.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.stream.Stream;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();
    private static <R> DataResult<R> result(R value, class_2520 in) { return value != null ? DataResult.success(value) : DataResult.error(() -> "Not the type asked for: " + in); }
    public class_2520 createString(String value) { return class_2519.method_23256(value); }
    public DataResult<String> getStringValue(class_2520 in) { return result(in instanceof class_2519 s ? s.value() : null, in); }
    public class_2520 createNumeric(Number value) { return class_2503.method_23251(value.longValue()); }
    public DataResult<Number> getNumberValue(class_2520 in) { return result(in instanceof class_2514 n ? n.method_10702() : null, in); }
    public DataResult<Stream<class_2520>> getStream(class_2520 in) { return result(in instanceof class_2499 l ? l.stream() : null, in); }
    public class_2520 createList(Stream<class_2520> input) {
        class_2499 list = new class_2499();
        input.forEach(list::add);
        return list;
    }
    public class_2520 createMap(Map<class_2520, class_2520> map) {
        class_2487 nbt = new class_2487();
        map.forEach((k, v) -> nbt.method_10566(((class_2519) k).value(), v));
        return nbt;
    }
    public DataResult<Stream<Pair<class_2520, class_2520>>> getMapValues(class_2520 in) {
        return result(in instanceof class_2487 c ? c.method_10541().stream().map(k -> Pair.of(createString(k), c.method_10580(k))) : null, in);
    }
}
