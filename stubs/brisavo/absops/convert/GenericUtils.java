// Stand-in for absops.
package brisavo.absops.convert;

import brisavo.absops.*;
import brisavo.absops.lib.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;

public class GenericUtils {
	public static final Codec<GenericElement<?, ?>> NBT = Codec.of((ops, in) -> read(in), (ops, element) -> element.nbt());
	private static GenericElement<?, ?> read(class_2520 in) {
		if (in instanceof class_2487 nbt) {
			GenericCompound compound = new GenericCompound();
			nbt.method_10541().forEach(k -> compound.put(k, read(nbt.method_10580(k))));
			return compound;
		}
		if (in instanceof class_2499 list) return new GenericList<>(list.stream().<GenericElement<?, ?>>map(GenericUtils::read).toList());
		return in instanceof class_2519 s ? new GenericString(s.value()) : new GenericNumber(((class_2503) in).value());
	}
}
