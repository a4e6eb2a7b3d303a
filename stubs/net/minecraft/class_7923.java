// Stand-in for Minecraft's Registries; ITEM makes any vanilla item asked for.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>() {
		public class_1792 method_10223(class_2960 id) {
			return entries.computeIfAbsent(id, i -> i.method_12836().equals("minecraft") ? new class_1792(new class_1792.class_1793()) : null);
		}
	};
	public static final class_2378<class_2960> field_41183 = new class_2378<>();
}
