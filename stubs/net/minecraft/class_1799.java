// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	private class_1792 item;
	private int count;
	private class_2487 nbt;
	public class_1799(class_1792 item) { this(item, 1); }
	public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
	public static class_1799 method_7915(class_2487 nbt) {
		// Drops the stored tag, unlike Minecraft, which restores it.
		return new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), (int) nbt.method_10537("Count"));
	}
	public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
	public class_2487 method_7941(String key) { return nbt != null && nbt.method_10580(key) instanceof class_2487 c ? c : null; }
	public void method_7934(int amount) { count -= amount; }
	public int method_7947() { return count; }
	public String toString() { return count + " " + item; }
}
