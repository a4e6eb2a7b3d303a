// Stand-in for Minecraft's CommandFunction.
package net.minecraft;

public class class_2158 {
	public static class class_2159 {
		public static final class_2159 field_9809 = new class_2159();
	}
}
