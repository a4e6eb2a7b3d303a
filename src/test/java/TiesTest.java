/*
 * JUnit tests that drive the mod through the host; a server and one drafter are set up once, and
 * each test uses the helpers inherited from Example to make, use and take contracts. The drafter's
 * component is shared, so contracts from earlier tests stay on it, while tests that need a fresh
 * list join a new signee.
 */
import static org.junit.jupiter.api.Assertions.*;

import brisavo.chitinous.Ties;
import brisavo.chitinous.component.Contract;
import brisavo.chitinous.duck.TextBoxer;
import brisavo.chitinous.gui.SolidOverlayContainer;
import brisavo.chitinous.law.Broken;
import brisavo.chitinous.net.ArchivePacket;
import io.wispforest.owo.ui.component.BoxComponent;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import pm.meh.icterine.impl.StackSizeThresholdManager;

class TiesTest extends Example {
	/**
	 * Epoch seconds fixed at class load; with days 1, the contracts stamped with it stay live for
	 * a day.
	 */
	static final long NOW = System.currentTimeMillis() / 1000;
	static MinecraftServer server;
	static class_3222 drafter;

	@BeforeAll
	static void start() throws Exception {
		Knot.launch("icterine");
		server = new MinecraftServer();
		drafter = join(server);
	}

	static class_161 take(class_3222 player, String law, String item, String amount) {
		return take(player, contract(drafter, NOW, law, item, amount));
	}

	/**
	 * Calls Contract.from directly and returns the Broken key, so no item is used and no chat
	 * message is sent.
	 */
	static String broken(String law, String item, String amount) {
		class_2487 nbt = contract(drafter, NOW, law, item, amount).method_7948();
		return assertThrows(Broken.class, () -> of(drafter).add(Contract.from(nbt.method_10562("usr"), nbt.method_10562("sys"), drafter))).key;
	}

	@Test
	void takingOnMakesATrackedAdvancementUnderTheRoot() {
		class_1799 stack = contract(drafter, NOW, "collect", "minecraft:diamond", "3");
		class_161 adv = take(drafter, stack);
		// Use leaves the stack at count 0; the parent is the mod's root, and the only criterion is
		// 0.
		assertEquals(List.of(0, Ties.id("root"), Set.of("0"), true), List.of(stack.method_7947(), adv.method_687().method_688(),
			adv.method_682().keySet(), drafter.method_14236().method_12882(adv) != null));
	}

	@Test
	void contractsAreBuiltByTheirLawsRules() {
		class_175 criterion = take(drafter, "test_formats", "minecraft:tick", "").method_682().get("0");
		// The conditions hold {a:1} once as JSON text and once as NBT text with a long.
		assertEquals("minecraft:tick {\"json\":\"{\\\"a\\\":1}\",\"nbt\":\"{a:1L}\"}", criterion.trigger() + " " + criterion.conditions());
		class_161 adv = take(drafter, "test_count", "minecraft:tick", "3");
		// An amount of 3 gives criteria 0-1, 0-2 and 0, and criterion 0's conditions end with this
		// advancement's id mapped to {"0-2": true}.
		assertEquals("[0-1, 0-2, 0]", adv.method_682().keySet().toString());
		assertTrue(adv.method_682().get("0").conditions().toString().endsWith(adv.method_688() + "\":{\"0-2\":true}}}}}]}"));
		assertNotNull(take(drafter, "test_count", "minecraft:tick", "64"));
		// In order: empty test_formats values give json, an empty item gives empty, No Id gives
		// item, lots gives number, 0 gives count, and 65, past the default cap of 64, gives max.
		assertEquals(List.of("json", "empty", "item", "number", "count", "max"), List.of(broken("test_formats", "", ""), broken("test_count", "", "1"),
			broken("test_count", "No Id", "1"), broken("collect", "minecraft:tick", "lots"), broken("test_count", "minecraft:tick", "0"), broken("test_count", "minecraft:tick", "65")));
		// An unknown law id raises no Broken: the contract is taken with no criteria.
		assertEquals(Set.of(), take(drafter, "unknown", "", "").method_682().keySet());
		class_1799 stack = contract(drafter, NOW, "collect", "minecraft:diamond", "lots");
		assertEquals(List.of("fail", 1, class_2561.method_43470("not a whole number: lots")), List.of(use(drafter, stack).result(), stack.method_7947(), drafter.messages.get(0)));
	}

	@Test
	void displayPositionsAreFreedAndReusedSmallestFirst() {
		class_3222 signee = join(server);
		// Four contracts sit at 0, 1, 2 and 3; expiring those at 2 and 0 frees them, so the next
		// three get 0, 2 and then the new 4. Each advancement's path is its contract's UUID.
		List<class_161> taken = Stream.generate(() -> take(signee, "collect", "minecraft:stone", "1")).limit(4).toList();
		for (int i : new int[] {2, 0}) of(signee).expire(of(signee).contracts().get(UUID.fromString(taken.get(i).method_688().method_12832())));
		assertEquals(List.of(0f, 2f, 4f), Stream.generate(() -> take(signee, "collect", "minecraft:stone", "1").method_686().method_819()).limit(3).toList());
	}

	@Test
	void completingPaysOnceIntoTheInventoryOrAtThePlayer() {
		class_3222 signee = join(server);
		class_161 adv = take(signee, "collect", "minecraft:diamond", "3");
		signee.method_14236().method_12878(adv, "0");
		// Applying the rewards again must not pay twice: one stack of five emeralds, with
		// completed at 1.
		adv.method_691().method_748(signee);
		assertEquals("[5 emerald] {chitinous_ties:completed=1}", signee.method_31548().stacks + " " + signee.stats);
		class_161 next = take(signee, "collect", "minecraft:diamond", "3");
		while (signee.method_31548().method_7394(new class_1799(Ties.Items.CONTRACT)));
		signee.method_14236().method_12878(next, "0");
		assertEquals("[5 emerald]", signee.dropped.toString());
	}

	@Test
	void expiredContractsFailBackToTheirDrafter() throws Exception {
		class_3222 away = new class_3222(server, UUID.randomUUID());
		class_2487 empty = new class_2487();
		of(away).writeToNbt(empty);
		// away never joined the server; using its expired contract sends it back, and away
		// receives it only on its next load: one cancelled, then none.
		use(drafter, contract(away, NOW - 2 * 86400, "collect", "minecraft:diamond", "3"));
		of(away).readFromNbt(empty);
		int delivered = of(away).cancelled().size();
		of(away).readFromNbt(empty);
		assertEquals(List.of(1, 0), List.of(delivered, of(away).cancelled().size()));
		long now = System.currentTimeMillis() / 1000;
		// Stamped a day minus two seconds ago, so it expires at now + 2: still tracked after
		// twenty ticks, gone after sleeping to now + 3 and ticking again.
		class_161 adv = take(drafter, contract(drafter, now - 86400 + 2, "collect", "minecraft:diamond", "3"));
		for (int i = 0; i < 20; i++) server.tick();
		assertNotNull(drafter.method_14236().method_12882(adv));
		Thread.sleep((now + 3) * 1000 - System.currentTimeMillis());
		for (int i = 0; i < 20; i++) server.tick();
		assertNull(drafter.method_14236().method_12882(adv));
	}

	@Test
	void savedContractsAreRebuiltOnLoad() {
		class_161 adv = take(drafter, "collect", "minecraft:diamond", "3");
		class_2487 saved = new class_2487();
		of(drafter).writeToNbt(saved);
		class_3222 loaded = new class_3222(server, drafter.method_5667());
		of(loaded).readFromNbt(saved);
		assertNotNull(loaded.method_14236().method_12882(of(loaded).get(adv.method_688()).orElseThrow()));
	}

	@Test
	void icterineRegistersInventoryCountThresholds() {
		take(drafter, "collect", "minecraft:diamond", "7");
		take(drafter, "test_formats", "minecraft:inventory_changed", "11");
		take(drafter, "test_formats", "minecraft:tick", "12");
		assertTrue(StackSizeThresholdManager.THRESHOLDS.containsAll(List.of(7, 11)) && !StackSizeThresholdManager.THRESHOLDS.contains(12));
	}

	@Test
	void maxCriteriaComesFromTheConfigFile() throws Exception {
		// Needs no config file at the start; -1 lifts the cap so 100 criteria pass, and rereading
		// after the delete restores 64 for later tests.
		Path file = Files.createDirectories(Path.of("config")).resolve("chitinous_ties.json");
		assertEquals(64, Ties.Config.read().max_criteria());
		Files.writeString(file, "{\"max_criteria\": -1}");
		Ties.CONFIG = Ties.Config.read();
		Files.delete(file);
		assertNotNull(take(drafter, "test_count", "minecraft:tick", "100"));
		Ties.CONFIG = Ties.Config.read();
	}

	@Test
	void textFieldsAreTextBoxersAndTheOverlayClosesOnlyOnAClickOutsideItsChild() {
		class_342 field = new class_342();
		field.method_1887("name");
		SolidOverlayContainer<BoxComponent> overlay = new SolidOverlayContainer<>(new BoxComponent(10, 10, 20, 20));
		// x 30 still counts as inside the child and x 31 as outside.
		overlay.onMouseDown(30, 15, 0);
		boolean inside = overlay.removed;
		overlay.onMouseDown(31, 15, 0);
		assertEquals(List.of("name", false, true), List.of(((TextBoxer) (Object) field).getSuggestion(), inside, overlay.removed));
	}

	@Test
	void archiveEntriesCopyAContractsCompounds() {
		take(drafter, "collect", "minecraft:stone", "1");
		Contract contract = of(drafter).contracts().values().iterator().next();
		ArchivePacket.S2C.Entry entry = ArchivePacket.S2C.Entry.from(contract);
		assertEquals(List.of(contract.usr(), contract.sys()), List.of(entry.usr(), entry.sys()));
	}
}
