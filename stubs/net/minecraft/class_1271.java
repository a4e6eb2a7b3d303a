// Stand-in for Minecraft's TypedActionResult.
package net.minecraft;

/**
 * Holds the outcome as a plain string rather than an ActionResult value.
 */
public record class_1271<T>(String result, T value) {
	public static <T> class_1271<T> method_22427(T value) { return new class_1271<>("success", value); }
	public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("pass", value); }
	public static <T> class_1271<T> method_22431(T value) { return new class_1271<>("fail", value); }
}
