// Stand-in for Minecraft's RegistryOps.
package net.minecraft;

public class class_6903 extends class_2509 {
	final class_5455 registries;
	public class_6903(class_5455 registries) { this.registries = registries; }
}
