// Stand-in for Fabric Loader's Knot: boots Mixin, applies the mods' mixins, runs their entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;
import dev.onyxstudios.cca.api.v3.entity.*;
import dev.onyxstudios.cca.api.v3.scoreboard.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static ClassLoader LOADER = Knot.class.getClassLoader();
	private static Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	public static void launch(String... installedModIds) throws Exception {
		Set<String> loaded = FabricLoader.getInstance().mods;
		if (!loaded.isEmpty()) return;
		MixinBootstrap.init();
		// Always the client side here, while Fabric Loader picks the side from the launch
		// environment.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Collections.addAll(loaded, installedModIds);
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
			JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
			mods.add(mod);
			loaded.add(mod.get("id").getAsString());
			// Each entry is read as a string, so an object entry with config and environment,
			// which Fabric accepts, fails here.
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		}
		Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		phase.setAccessible(true);
		phase.invoke(null, MixinEnvironment.Phase.INIT);
		phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer mixins = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				// Only net/minecraft classes get mixins applied here, while Fabric's Knot passes
				// every class it loads to the mixin transformer.
				return name.startsWith("net/minecraft/") ? mixins.transformClassBytes(null, name.replace('/', '.'), bytes) : null;
			}
		});
		for (JsonObject mod : mods) {
			// Runs cardinal-components entrypoints itself, a job that Cardinal Components does
			// during its own initialization.
			for (String point : List.of("main", "cardinal-components")) {
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(point)) {
					Object entrypoint = Class.forName(name.getAsString(), true, LOADER).getDeclaredConstructor().newInstance();
					if (entrypoint instanceof ModInitializer m) m.onInitialize();
					if (entrypoint instanceof EntityComponentInitializer e) e.registerEntityComponentFactories(new EntityComponentFactoryRegistry());
					if (entrypoint instanceof ScoreboardComponentInitializer s) s.registerScoreboardComponentFactories(new ScoreboardComponentFactoryRegistry());
				}
			}
		}
	}
	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}
	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
}
