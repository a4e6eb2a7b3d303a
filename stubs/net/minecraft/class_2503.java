// Stand-in for Minecraft's NbtLong, the one number type needed.
package net.minecraft;

public record class_2503(long value) implements class_2520 {
	public static class_2503 method_23251(long value) { return new class_2503(value); }
	public long method_10699() { return value; }
	public String toString() { return value + "L"; }
}
