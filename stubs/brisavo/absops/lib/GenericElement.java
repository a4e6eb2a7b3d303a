// Stand-in for absops.
package brisavo.absops.lib;

import com.google.gson.JsonElement;
import java.util.function.Function;
import net.minecraft.class_2520;

public abstract class GenericElement<J extends JsonElement, N extends class_2520> {
	public abstract J json();
	public abstract N nbt();
	public GenericElement<?, ?> map(Function<GenericElement<?, ?>, GenericElement<?, ?>> function) { return function.apply(this); }
}
