// Stand-in for Minecraft's NbtString.
package net.minecraft;

import com.google.gson.JsonPrimitive;

public record class_2519(String value) implements class_2520 {
	public static class_2519 method_23256(String value) { return new class_2519(value); }
	/**
	 * Always gives JSON-style double-quoted escaping, while Minecraft's NbtString switches to
	 * single quotes when a double quote comes first in the value.
	 */
	public String toString() { return new JsonPrimitive(value).toString(); }
}
