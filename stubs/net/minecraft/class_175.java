// Stand-in for Minecraft's AdvancementCriterion.
package net.minecraft;

import com.google.gson.*;

public record class_175(class_2960 trigger, JsonObject conditions) {
	public static class_175 method_770(JsonObject json, class_5257 predicates) {
		// Checks only that the trigger id parses; Minecraft also rejects unknown triggers and
		// parses the conditions.
		class_2960 id = json.has("trigger") ? class_2960.method_12829(json.get("trigger").getAsString()) : null;
		if (id == null) throw new JsonSyntaxException("Missing or invalid criterion trigger");
		return new class_175(id, json.getAsJsonObject("conditions"));
	}
}
