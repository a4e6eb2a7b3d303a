/*
 * Mod entry point: onInitialize registers the contract item and the completed statistic, adds
 * data-pack registries for bindings and laws, and runs an Expirer at the end of every server tick.
 * Config and component keys are static, so they exist from class load, before onInitialize; each
 * server player gets an advancement component that is copied on every respawn, and each scoreboard
 * gets a journal.
 */
package brisavo.chitinous;

import brisavo.chitinous.component.*;
import brisavo.chitinous.item.ContractItem;
import brisavo.chitinous.law.*;
import com.google.gson.Gson;
import dev.onyxstudios.cca.api.v3.component.*;
import dev.onyxstudios.cca.api.v3.entity.*;
import dev.onyxstudios.cca.api.v3.scoreboard.*;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.slf4j.*;

public class Ties implements ModInitializer {
	public static final String MOD_ID = "chitinous_ties";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Read at class load and reassignable; TiesTest swaps in a config file's value this way and
	 * then rereads the default.
	 */
	public static Config CONFIG = Config.read();

	public static class_2960 id(String path) {
		return class_2960.method_43902(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		class_2378.method_10230(class_7923.field_41178, id("contract"), Items.CONTRACT);
		// The statistic identifier is registered as both its own key and its entry.
		class_2378.method_10230(class_7923.field_41183, Statistics.COMPLETED, Statistics.COMPLETED);
		DynamicRegistries.register(Binding.KEY, Binding.CODEC);
		DynamicRegistries.register(Law.KEY, Law.CODEC);
		ServerTickEvents.END_TICK.register(new Expirer());
	}

	// A negative max_criteria means no limit.
	public record Config(long max_criteria) {
		public static Config read() {
			Path path = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
			try {
				// Without a file the limit is 64, under which the tests accept 64 criteria and
				// reject 65 with key max; a read error is rethrown unchecked.
				return Files.exists(path) ? new Gson().fromJson(Files.readString(path), Config.class) : new Config(64);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static class Items {
		public static final ContractItem CONTRACT = new ContractItem(new class_1792.class_1793());
	}

	public static class Statistics {
		public static final class_2960 COMPLETED = id("completed");
	}

	public static class Components implements EntityComponentInitializer, ScoreboardComponentInitializer {
		public static final ComponentKey<AdvancementComponent> ADVANCEMENT =
			ComponentRegistry.getOrCreate(id("advancement"), AdvancementComponent.class);
		public static final ComponentKey<JournalComponent> JOURNAL =
			ComponentRegistry.getOrCreate(id("journal"), JournalComponent.class);

		@Override
		public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
			registry.registerForPlayers(ADVANCEMENT, player -> new AdvancementComponent((class_3222)player),
				RespawnCopyStrategy.ALWAYS_COPY);
		}

		@Override
		public void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry) {
			registry.registerScoreboardComponent(JOURNAL, JournalComponent::new);
		}
	}
}
