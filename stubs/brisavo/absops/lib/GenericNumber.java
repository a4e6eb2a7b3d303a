// Stand-in for absops.
package brisavo.absops.lib;

import com.google.gson.JsonPrimitive;
import net.minecraft.class_2503;

public class GenericNumber extends GenericElement<JsonPrimitive, class_2503> {
	private Number value;
	public GenericNumber(Number value) { this.value = value; }
	public Number get() { return value; }
	public JsonPrimitive json() { return new JsonPrimitive(value); }
	public class_2503 nbt() { return class_2503.method_23251(value.longValue()); }
}
