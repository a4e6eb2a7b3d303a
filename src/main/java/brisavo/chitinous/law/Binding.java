/*
 * Data-pack binding: the choice names whose values go together to one sanitizer, decoded from
 * choices and sanitizer fields into the registry under KEY.
 */
package brisavo.chitinous.law;

import brisavo.chitinous.Ties;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.*;

public record Binding(List<String> choices, Sanitizer sanitizer) {
	public static final class_5321<class_2378<Binding>> KEY = class_5321.method_29180(Ties.id("binding"));

	public static final Codec<Binding> CODEC = RecordCodecBuilder.create(
		i -> i.group(
			Codec.STRING.listOf().fieldOf("choices").forGetter(Binding::choices),
			Sanitizer.CODEC.fieldOf("sanitizer").forGetter(Binding::sanitizer)
		).apply(i, Binding::new)
	);

	/**
	 * True when every value is null or empty, so an empty array counts as blank and " " does not.
	 */
	public boolean blank(String[] vals) {
		for(String v : vals) {
			if(v != null && !v.isEmpty()) return false;
		}
		return true;
	}
}
