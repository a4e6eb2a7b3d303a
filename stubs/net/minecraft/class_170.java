// Stand-in for Minecraft's AdvancementRewards.
package net.minecraft;

public class class_170 {
	public class_170(int experience, class_2960[] loot, class_2960[] recipes, class_2158.class_2159 function) {}
	/**
	 * Grants nothing here; Minecraft gives the experience, loot, recipes and function.
	 */
	public void method_748(class_3222 player) {}
}
