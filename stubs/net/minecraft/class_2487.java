// Stand-in for Minecraft's NbtCompound, with owo's injected get(NbtKey).
package net.minecraft;

import com.mojang.serialization.Codec;
import io.wispforest.owo.nbt.NbtKey;
import java.util.*;
import java.util.stream.Collectors;

public class class_2487 extends LinkedHashMap<String, class_2520> implements class_2520 {
	public static final Codec<class_2487> field_25128 = Codec.of((ops, in) -> (class_2487) in, (ops, nbt) -> nbt);
	public class_2520 method_10580(String key) { return get(key); }
	public class_2520 method_10566(String key, class_2520 value) { return put(key, value); }
	public String method_10558(String key) { return get(key) instanceof class_2519 s ? s.value() : ""; }
	public void method_10582(String key, String value) { put(key, class_2519.method_23256(value)); }
	/**
	 * Reads only long elements; Minecraft reads any number type.
	 */
	public long method_10537(String key) { return get(key) instanceof class_2503 n ? n.method_10699() : 0L; }
	public void method_10544(String key, long value) { put(key, class_2503.method_23251(value)); }
	/**
	 * The element type is not checked, while Minecraft returns an empty list when it differs.
	 */
	public class_2499 method_10554(String key, int type) { return get(key) instanceof class_2499 l ? l : new class_2499(); }
	public class_2487 method_10562(String key) { return get(key) instanceof class_2487 c ? c : new class_2487(); }
	public Set<String> method_10541() { return keySet(); }
	public <T> T get(NbtKey<T> key) { return key.get(this); }
	public String toString() { return entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
