// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
	/**
	 * Settings are dropped here, while Minecraft reads max count and the like from them.
	 */
	public class_1792(class_1793 settings) {}
	public static class class_1793 {}
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}
	public class_2561 method_7848() {
		class_2960 id = class_7923.field_41178.id(this);
		return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
	}
	public String toString() { return class_7923.field_41178.id(this).method_12832(); }
}
