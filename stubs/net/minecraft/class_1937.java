// Stand-in for Minecraft's World.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;
	private class_5455 registries;
	public class_1937(boolean isClient, class_5455 registries) {
		field_9236 = isClient;
		this.registries = registries;
	}
	public class_5455 method_30349() { return registries; }
}
