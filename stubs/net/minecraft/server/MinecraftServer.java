// Stand-in for Minecraft's MinecraftServer, loading the data pack's dynamic registries.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.net.URL;
import java.nio.file.*;
import java.util.Collections;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.minecraft.*;

public class MinecraftServer {
	private int ticks;
	private class_3324 players = new class_3324();
	private class_2989 advancements = new class_2989();
	private class_2995 scoreboard = new class_2995(this);
	private class_5455 registries = new class_5455();
	private class_1937 overworld = new class_1937(false, registries);
	public MinecraftServer() throws Exception {
		for (var entry : DynamicRegistries.REGISTRIES.entrySet()) load(entry.getKey(), entry.getValue());
	}

	private <T> void load(class_5321<? extends class_2378<T>> key, Codec<T> codec) throws Exception {
		class_2378<T> registry = registries.add(key);
		for (URL data : Collections.list(getClass().getClassLoader().getResources("data"))) {
			for (Path ns : Files.list(Path.of(data.toURI())).toList()) {
				Path dir = ns.resolve(key.method_29177().method_12836()).resolve(key.method_29177().method_12832());
				if (!Files.isDirectory(dir)) continue;
				// Lists only files directly in each registry folder, while Minecraft also reads
				// subfolders, whose ids keep the subpath.
				for (Path file : Files.list(dir).toList()) {
					T value = codec.parse(new class_6903(registries), nbt(JsonParser.parseString(Files.readString(file)))).getOrThrow(false, m -> {});
					class_2378.method_10230(registry, class_2960.method_43902(ns.getFileName().toString(), file.getFileName().toString().replace(".json", "")), value);
				}
			}
		}
	}
	public static class_2520 nbt(JsonElement json) {
		if (json instanceof JsonObject object) {
			class_2487 compound = new class_2487();
			object.entrySet().forEach(e -> compound.method_10566(e.getKey(), nbt(e.getValue())));
			return compound;
		}
		if (json instanceof JsonArray array) {
			class_2499 list = new class_2499();
			array.forEach(e -> list.add(nbt(e)));
			return list;
		}
		return json.getAsJsonPrimitive().isNumber() ? class_2503.method_23251(json.getAsLong()) : class_2519.method_23256(json.getAsString());
	}
	public int method_3780() { return ticks; }
	/**
	 * Counts the tick and runs END_TICK listeners only; no world or player work happens here.
	 */
	public void tick() { ticks++; ServerTickEvents.END_TICK.invoker().onEndTick(this); }
	public class_3324 method_3760() { return players; }
	public class_2989 method_3851() { return advancements; }
	public class_60 method_3857() { return new class_60(); }
	public class_1937 method_30002() { return overworld; }
	public class_2995 method_3845() { return scoreboard; }
}
