// Stand-in for absops' GenericNumber.
package brisavo.absops.lib;

import com.google.gson.JsonPrimitive;
import net.minecraft.*;

public class GenericNumber extends GenericElement<JsonPrimitive, class_2514> {
    private final Number value;
    public GenericNumber(Number value) { this.value = value; }
    public Number get() { return value; }
    public JsonPrimitive json() { return new JsonPrimitive(value); }
    public class_2514 nbt() { return (class_2514) class_2509.field_11560.createNumeric(value); }
}
