// Stand-in for absops.
package brisavo.absops;

import brisavo.absops.lib.GenericElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.class_2519;

public class GenericString extends GenericElement<JsonPrimitive, class_2519> {
	private String value;
	public GenericString(String value) { this.value = value; }
	public String get() { return value; }
	public JsonPrimitive json() { return new JsonPrimitive(value); }
	public class_2519 nbt() { return class_2519.method_23256(value); }
}
