/*
 * Data-pack law: its binding entries, resolved against the binding registry, plus count and
 * template trees decoded from NBT into generic elements; laws live in the registry under KEY, and
 * ties look them up by id.
 */
package brisavo.chitinous.law;

import brisavo.absops.convert.GenericUtils;
import brisavo.absops.lib.GenericElement;
import brisavo.chitinous.Ties;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.*;

public record Law(List<class_6880<Binding>> bindings, GenericElement<?, ?> count, GenericElement<?, ?> template) {
	public static final class_5321<class_2378<Law>> KEY = class_5321.method_29180(Ties.id("law"));

	public static final Codec<Law> CODEC = RecordCodecBuilder.create(
		i -> i.group(
			class_5381.method_29749(Binding.KEY, Binding.CODEC).listOf().fieldOf("bindings").forGetter(Law::bindings),
			GenericUtils.NBT.fieldOf("count").forGetter(Law::count),
			GenericUtils.NBT.fieldOf("template").forGetter(Law::template)
		).apply(i, Law::new)
	);
}
