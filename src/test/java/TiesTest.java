import static org.junit.jupiter.api.Assertions.*;

import brisavo.chitinous.Ties;
import brisavo.chitinous.component.*;
import brisavo.chitinous.duck.TextBoxer;
import brisavo.chitinous.gui.SolidOverlayContainer;
import brisavo.chitinous.law.Broken;
import brisavo.chitinous.net.ArchivePacket;
import io.wispforest.owo.ui.component.BoxComponent;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import pm.meh.icterine.impl.StackSizeThresholdManager;

class TiesTest {
    static final long NOW = System.currentTimeMillis() / 1000;
    static MinecraftServer server;
    static class_3222 drafter;

    @BeforeAll
    static void start() throws Exception {
        Knot.launch("icterine");
        server = new MinecraftServer();
        drafter = Example.join(server);
    }

    static AdvancementComponent of(class_3222 player) { return Ties.Components.ADVANCEMENT.get(player); }

    // Uses a contract of the drafter's and gives the advancement it made, if any.
    static class_161 take(class_3222 player, long timestamp, String law, String item, String amount) {
        class_1799 stack = Example.contract(drafter, 1, timestamp, law, item, amount);
        Example.use(player, stack);
        return of(player).get(Ties.id(stack.method_7941("sys").method_10558("id"))).orElse(null);
    }

    static String broken(String law, String item, String amount) {
        class_2487 nbt = Example.contract(drafter, 1, NOW, law, item, amount).method_7948();
        return assertThrows(Broken.class, () -> of(drafter).add(Contract.from(nbt.method_10562("usr"), nbt.method_10562("sys"), drafter))).key;
    }

    @Test
    void takingOnMakesATrackedAdvancementUnderTheRoot() {
        class_3222 signee = Example.join(server);
        class_1799 stack = Example.contract(drafter, 1, NOW, "collect", "minecraft:diamond", "3");
        Example.use(signee, stack);
        class_161 adv = of(signee).advancements().iterator().next();
        assertEquals(List.of(0, Ties.id("root"), "[minecraft:diamond]"), List.of(stack.method_7947(), adv.method_687().method_688(),
            adv.method_682().get("0").conditions().getAsJsonArray("items").get(0).getAsJsonObject().get("items").toString().replace("\"", "")));
        assertNotNull(signee.method_14236().method_12882(adv));
    }

    @Test
    void formatsAreFilledOrDroppedAndBadInputIsBroken() {
        class_175 criterion = take(drafter, NOW, "test_formats", "minecraft:tick", "").method_682().get("0");
        assertEquals("minecraft:tick {\"json\":\"{\\\"a\\\":1}\",\"nbt\":\"{a:1L}\"}", criterion.trigger() + " " + criterion.conditions());
        assertEquals(List.of("json", "empty", "item", "number"), List.of(broken("test_formats", "", ""), broken("test_count", "", "1"),
            broken("test_count", "Not An Id", "1"), broken("collect", "minecraft:tick", "lots")));
        class_3222 signee = Example.join(server);
        class_1799 stack = Example.contract(drafter, 1, NOW, "collect", "minecraft:diamond", "lots");
        assertEquals("fail", Example.use(signee, stack).result());
        assertEquals(List.of(1, class_2561.method_43470("not a whole number: lots")), List.of(stack.method_7947(), signee.messages.get(0)));
    }

    @Test
    void countsChainCriteriaWithinTheLimit() throws Broken {
        class_161 adv = take(drafter, NOW, "test_count", "minecraft:tick", "3");
        assertEquals("[0-1, 0-2, 0]", adv.method_682().keySet().toString());
        assertTrue(adv.method_682().get("0").conditions().toString().endsWith("{\"" + adv.method_688() + "\":{\"0-2\":true}}}}}]}"));
        assertEquals(List.of("count", "max"), List.of(broken("test_count", "minecraft:tick", "0"), broken("test_count", "minecraft:tick", "64")));
        class_2487 nbt = Example.contract(drafter, 1, NOW, "unknown", "", "").method_7948();
        assertEquals(List.of(), Contract.from(nbt.method_10562("usr"), nbt.method_10562("sys"), drafter).criteria());
    }

    @Test
    void displayPositionsAreFreedAndReusedSmallestFirst() {
        class_3222 signee = Example.join(server);
        List<class_161> taken = new ArrayList<>();
        for (int i = 0; i < 3; i++) taken.add(take(signee, NOW, "collect", "minecraft:stone", "1"));
        for (int i = 0; i < 3; i += 2) of(signee).expire(of(signee).contracts().get(UUID.fromString(taken.get(i).method_688().method_12832())));
        assertEquals(0f, take(signee, NOW, "collect", "minecraft:stone", "1").method_686().method_819());
        assertEquals(2f, take(signee, NOW, "collect", "minecraft:stone", "1").method_686().method_819());
    }

    @Test
    void completingPaysOnceIntoTheInventoryOrAtThePlayer() {
        class_3222 signee = Example.join(server);
        class_161 adv = take(signee, NOW, "collect", "minecraft:diamond", "3");
        signee.method_14236().method_12878(adv, "0");
        adv.method_691().method_748(signee);
        assertEquals("[5 emerald] {chitinous_ties:completed=1}", signee.method_31548().stacks + " " + signee.stats);
        adv = take(signee, NOW, "collect", "minecraft:diamond", "3");
        while (signee.method_31548().method_7394(new class_1799(Ties.Items.CONTRACT)));
        signee.method_14236().method_12878(adv, "0");
        assertEquals("[5 emerald]", signee.dropped.toString());
    }

    @Test
    void expiredContractsReachAnOfflineDrafterOnceTheirDataLoads() {
        class_3222 away = new class_3222(server, UUID.randomUUID());
        class_2487 empty = new class_2487();
        of(away).writeToNbt(empty);
        Example.use(Example.join(server), Example.contract(away, 1, NOW - 2 * 86400, "collect", "minecraft:diamond", "3"));
        of(away).readFromNbt(empty);
        assertEquals(1, of(away).cancelled().size());
        of(away).readFromNbt(empty);
        assertEquals(0, of(away).cancelled().size());
    }

    @Test
    void liveContractsExpireThroughTheTickHandlerOnceTheirTimeHasPassed() throws Exception {
        class_3222 signee = Example.join(server);
        class_161 adv = take(signee, NOW - 86400 + 1, "collect", "minecraft:diamond", "3");
        for (int i = 0; i < 20; i++) server.tick();
        assertTrue(of(signee).get(adv.method_688()).isPresent());
        Thread.sleep((NOW + 2) * 1000 - System.currentTimeMillis());
        for (int i = 0; i < 20; i++) server.tick();
        assertNull(signee.method_14236().method_12882(adv));
    }

    @Test
    void savedContractsAreRebuiltOnLoad() {
        class_3222 signee = Example.join(server);
        class_161 adv = take(signee, NOW, "collect", "minecraft:diamond", "3");
        class_2487 saved = new class_2487();
        of(signee).writeToNbt(saved);
        class_3222 loaded = new class_3222(server, signee.method_5667());
        of(loaded).readFromNbt(saved);
        assertNotNull(loaded.method_14236().method_12882(of(loaded).get(adv.method_688()).orElseThrow()));
    }

    @Test
    void icterineRegistersInventoryCountThresholds() {
        take(drafter, NOW, "collect", "minecraft:diamond", "7");
        take(drafter, NOW, "test_formats", "minecraft:inventory_changed", "11");
        take(drafter, NOW, "test_formats", "minecraft:tick", "12");
        assertTrue(StackSizeThresholdManager.THRESHOLDS.containsAll(List.of(7, 11)) && !StackSizeThresholdManager.THRESHOLDS.contains(12));
    }

    @Test
    void maxCriteriaComesFromTheConfigFile() throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("chitinous_ties.json");
        assertEquals(64, Ties.Config.read().max_criteria());
        Files.writeString(file, "{\"max_criteria\": -1}");
        Ties.CONFIG = Ties.Config.read();
        Files.delete(file);
        assertNotNull(take(drafter, NOW, "test_count", "minecraft:tick", "100"));
        Ties.CONFIG = Ties.Config.read();
    }

    @Test
    void textFieldsAndOverlaysBehaveAsTheModAsks() {
        class_342 field = new class_342();
        field.method_1887("name");
        assertEquals("name", ((TextBoxer) (Object) field).getSuggestion());
        SolidOverlayContainer<BoxComponent> overlay = new SolidOverlayContainer<>(new BoxComponent(10, 10, 20, 20));
        overlay.onMouseDown(30, 15, 0);
        assertFalse(overlay.removed);
        overlay.onMouseDown(31, 15, 0);
        assertTrue(overlay.removed);
    }

    @Test
    void archiveEntriesCopyAContractsCompounds() {
        take(drafter, NOW, "collect", "minecraft:diamond", "3");
        Contract contract = of(drafter).contracts().values().iterator().next();
        assertSame(contract.sys(), ArchivePacket.S2C.Entry.from(contract).sys());
    }
}
