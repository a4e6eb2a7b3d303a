// Stand-in for Minecraft's PlayerEntity; what it drops, is told and counts is kept for the host.
package net.minecraft;

import java.util.*;

public class class_1657 {
	public final List<class_1799> dropped = new ArrayList<>();
	public final List<class_2561> messages = new ArrayList<>();
	public final Map<class_2960, Integer> stats = new HashMap<>();
	private class_1661 inventory = new class_1661();
	private class_1799 held;
	private class_1937 world;
	private UUID uuid;
	private class_269 scoreboard;
	public class_1657(class_1937 world, UUID uuid, class_269 scoreboard) { this.world = world; this.uuid = uuid; this.scoreboard = scoreboard; }
	public class_1937 method_37908() { return world; }
	public UUID method_5667() { return uuid; }
	public class_269 method_7327() { return scoreboard; }
	public class_1661 method_31548() { return inventory; }
	/**
	 * One held slot whatever the hand, unlike Minecraft's separate main and off hand.
	 */
	public class_1799 method_5998(class_1268 hand) { return held; }
	public void method_6122(class_1268 hand, class_1799 stack) { held = stack; }
	/**
	 * Only records the stack; nothing enters the world, while Minecraft spawns an item entity.
	 */
	public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public void method_7339(class_2960 stat, int amount) { stats.merge(stat, amount, Integer::sum); }
}
