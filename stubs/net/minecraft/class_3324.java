// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.*;

public class class_3324 {
	private Map<UUID, class_3222> players = new HashMap<>();
	public void add(class_3222 player) { players.put(player.method_5667(), player); }
	public class_3222 method_14602(UUID uuid) { return players.get(uuid); }
}
