// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
	public class_2960 {
		if (!method_12836.matches("[a-z0-9_.-]+") || !method_12832.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Invalid identifier");
	}
	/**
	 * An id that starts with a colon gets an empty namespace here and is rejected, while Minecraft
	 * reads ":stone" as minecraft:stone.
	 */
	public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
	public static class_2960 method_43902(String namespace, String path) { return new class_2960(namespace, path); }
	public static class_2960 method_12829(String id) {
		try {
			return new class_2960(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	public String toString() { return method_12836 + ":" + method_12832; }
}
