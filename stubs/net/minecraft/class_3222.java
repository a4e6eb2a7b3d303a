// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	private class_2985 tracker = new class_2985(this);
	public class_3222(MinecraftServer server, UUID uuid) { super(server.method_30002(), uuid, server.method_3845()); field_13995 = server; }
	public class_2985 method_14236() { return tracker; }
}
