// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

public class FabricLoader {
	private static FabricLoader INSTANCE = new FabricLoader();
	public final Set<String> mods = new HashSet<>();
	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Answers from the public mods set that Knot fills, not from discovered mod metadata as Fabric
	 * Loader does.
	 */
	public boolean isModLoaded(String id) { return mods.contains(id); }
	public Path getConfigDir() { return Path.of("config"); }
}
