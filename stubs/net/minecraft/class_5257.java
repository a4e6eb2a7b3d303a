// Stand-in for Minecraft's AdvancementEntityPredicateDeserializer.
package net.minecraft;

public class class_5257 {
	public class_5257(class_2960 advancementId, class_60 lootManager) {}
}
