// Stand-in for absops.
package brisavo.absops;

import brisavo.absops.lib.GenericElement;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Function;
import net.minecraft.class_2487;

public class GenericCompound extends GenericElement<JsonObject, class_2487> {
	private Map<String, GenericElement<?, ?>> map = new LinkedHashMap<>();
	public <T extends GenericElement<?, ?>> T get(String key) { return (T) map.get(key); }
	public void put(String key, GenericElement<?, ?> value) { map.put(key, value); }
	public void remove(String key) { map.remove(key); }
	public boolean isEmpty() { return map.isEmpty(); }
	public JsonObject json() {
		JsonObject json = new JsonObject();
		map.forEach((k, v) -> json.add(k, v.json()));
		return json;
	}
	public class_2487 nbt() {
		class_2487 nbt = new class_2487();
		map.forEach((k, v) -> nbt.method_10566(k, v.nbt()));
		return nbt;
	}
	public GenericElement<?, ?> map(Function<GenericElement<?, ?>, GenericElement<?, ?>> function) {
		GenericCompound mapped = new GenericCompound();
		map.forEach((k, v) -> {
			GenericElement<?, ?> m = v.map(function);
			if (m != null) mapped.put(k, m);
		});
		return function.apply(mapped);
	}
}
