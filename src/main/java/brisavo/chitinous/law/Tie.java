/*
 * A law as one contract names it, with the drafter's raw values keyed by choice; decode builds
 * these from the contract's ties list, looking each law up in the registries.
 */
package brisavo.chitinous.law;

import com.mojang.serialization.DataResult;
import java.util.*;
import net.minecraft.*;

public record Tie(class_6880<Law> law, Map<String, String> values) {
	public String get(String choice) {
		return values.get(choice);
	}

	/**
	 * Stops at the first law that is not a valid id or not registered, naming it; an empty list
	 * gives no ties.
	 */
	public static DataResult<List<Tie>> decode(class_5455 registries, class_2499 list) {
		List<Tie> ties = new ArrayList<>();
		for(int i = 0; i < list.size(); i++) {
			class_2487 tie = list.method_10602(i);
			class_2960 id = class_2960.method_12829(tie.method_10558("law"));
			Optional<? extends class_6880<Law>> law = id == null ? Optional.empty() :
				registries.method_30530(Law.KEY).method_40264(class_5321.method_29179(Law.KEY, id));
			if(law.isEmpty()) {
				return DataResult.error(() -> "unknown law " + tie.method_10558("law"));
			}
			class_2487 vals = tie.method_10562("values");
			Map<String, String> values = new HashMap<>();
			for(String key : vals.method_10541()) {
				values.put(key, vals.method_10558(key));
			}
			ties.add(new Tie(law.get(), values));
		}
		return DataResult.success(ties);
	}
}
