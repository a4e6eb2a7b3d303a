/*
 * Turns the values given for a binding into a generic element or throws Broken; data packs name a
 * built-in by string.
 */
package brisavo.chitinous.law;

import brisavo.absops.GenericString;
import brisavo.absops.lib.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.*;

public interface Sanitizer {
	GenericElement<?, ?> sanitize(String[] vals, Context ctx) throws Broken;

	record Context(class_3222 player, UUID uuid) {}

	Sanitizer ITEM = (vals, ctx) -> {
		// Only vals[0] is read, and only its form is checked, so "No Id" fails with key item.
		class_2960 id = class_2960.method_12829(vals[0]);
		if(id == null) {
			throw new Broken("item", "not an item id: " + vals[0]);
		}
		return new GenericString(id.toString());
	};

	Sanitizer NUMBER = (vals, ctx) -> {
		try {
			return new GenericNumber(Long.parseLong(vals[0].trim()));
		} catch(NumberFormatException e) {
			throw new Broken("number", "not a whole number: " + vals[0], e);
		}
	};

	Map<String, Sanitizer> BUILT_IN = Map.of("item", ITEM, "number", NUMBER);

	/**
	 * An unknown name decodes to null; encoding a sanitizer not in BUILT_IN throws.
	 */
	Codec<Sanitizer> CODEC = Codec.STRING.xmap(BUILT_IN::get, s -> BUILT_IN.entrySet().stream()
		.filter(e -> e.getValue() == s).findFirst().orElseThrow().getKey());
}
