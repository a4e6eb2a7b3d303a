// Stand-in for absops.
package brisavo.absops;

import brisavo.absops.lib.GenericElement;
import com.google.gson.JsonArray;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;
import net.minecraft.class_2499;

public class GenericList<J, N> extends GenericElement<JsonArray, class_2499> {
	private List<GenericElement<?, ?>> list;
	public GenericList(List<GenericElement<?, ?>> list) { this.list = list; }
	public Stream<GenericElement<?, ?>> stream() { return list.stream(); }
	public boolean isEmpty() { return list.isEmpty(); }
	public JsonArray json() {
		JsonArray array = new JsonArray();
		list.forEach(e -> array.add(e.json()));
		return array;
	}
	public class_2499 nbt() { return list.stream().map(GenericElement::nbt).collect(Collectors.toCollection(class_2499::new)); }
	public GenericElement<?, ?> map(Function<GenericElement<?, ?>, GenericElement<?, ?>> function) {
		return function.apply(new GenericList<>(stream().<GenericElement<?, ?>>map(e -> e.map(function)).filter(Objects::nonNull).toList()));
	}
}
