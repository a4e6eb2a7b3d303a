// The host's part: plays Minecraft and Fabric around the mod and prints what the mod did.
import brisavo.chitinous.Ties;
import brisavo.chitinous.component.AdvancementComponent;
import brisavo.chitinous.duck.TextBoxer;
import brisavo.chitinous.gui.SolidOverlayContainer;
import com.google.gson.JsonParser;
import io.wispforest.owo.ui.component.BoxComponent;
import java.lang.reflect.Field;
import java.util.UUID;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import pm.meh.icterine.impl.StackSizeThresholdManager;

public class Example {
	public static void main(String[] args) throws Exception {
		// Comes before any mod class is touched, since Ties reads its config through FabricLoader
		// when it loads.
		Knot.launch("icterine");
		MinecraftServer server = new MinecraftServer();
		// The drafter writes contracts and the signee takes them on; join also adds each one to
		// the server's player list.
		class_3222 drafter = join(server), signee = join(server);
		long now = System.currentTimeMillis() / 1000;
		class_161 adv = take(signee, contract(drafter, now, "collect", "minecraft:diamond", "3"));
		System.out.println(adv.method_688() + " at " + adv.method_686().method_819() + ", tracked " + (signee.method_14236().method_12882(adv) != null) + ": " + adv.method_682());
		// Granting every criterion completes the advancement, which pays the five emeralds and
		// counts the completed statistic printed next.
		adv.method_682().keySet().forEach(c -> signee.method_14236().method_12878(adv, c));
		System.out.println(signee.method_31548().stacks + " " + signee.stats + ", Icterine " + StackSizeThresholdManager.THRESHOLDS);
		// Stamped two days back with days 1, this contract is already expired when used; the next
		// line prints the drafter's cancelled contracts.
		use(signee, contract(drafter, now - 2 * 86400, "collect", "minecraft:diamond", "3"));
		System.out.println("cancelled " + of(drafter).cancelled().keySet());
		use(signee, contract(drafter, now, "collect", "minecraft:gold_ingot", "8"));
		class_2487 saved = new class_2487();
		of(signee).writeToNbt(saved);
		// A new player object with the same UUID stands for the signee logging in again; reading
		// the saved compound rebuilds its contracts.
		class_3222 loaded = new class_3222(server, signee.method_5667());
		of(loaded).readFromNbt(saved);
		System.out.println(saved + "\nloaded " + of(loaded).contracts().keySet());
		class_342 field = new class_342();
		field.method_1887("name");
		((TextBoxer) (Object) field).setSelection(true);
		// Reads the private field by reflection to print what setSelection changed.
		Field selecting = class_342.class.getDeclaredField("field_17037");
		selecting.setAccessible(true);
		System.out.println("text field: " + ((TextBoxer) (Object) field).getSuggestion() + ", selecting " + selecting.get(field));
		// The overlay test finds x 30 still inside this child and 31 outside, so the click at 15
		// keeps the overlay and the one at 50 removes it.
		SolidOverlayContainer<BoxComponent> overlay = new SolidOverlayContainer<>(new BoxComponent(10, 10, 20, 20));
		overlay.onMouseDown(15, 15, 0);
		System.out.print("overlay removed: inside " + overlay.removed);
		overlay.onMouseDown(50, 15, 0);
		System.out.println(", outside " + overlay.removed);
	}

	public static AdvancementComponent of(class_3222 player) { return Ties.Components.ADVANCEMENT.get(player); }

	public static class_3222 join(MinecraftServer server) {
		class_3222 player = new class_3222(server, UUID.randomUUID());
		server.method_3760().add(player);
		return player;
	}

	public static class_1799 contract(class_3222 drafter, long timestamp, String law, String item, String amount) {
		class_1799 stack = new class_1799(Ties.Items.CONTRACT);
		// The JSON is lenient and is turned into NBT by the host: desc has spaces for trimming,
		// days is 1, and sys carries a random id, the drafter's UUID, the timestamp in seconds and
		// five emeralds as the reward.
		class_2487 nbt = (class_2487) MinecraftServer.nbt(JsonParser.parseString(String.format("{usr: {name: 'Diamonds', desc: ' Bring three ',"
			+ " days: 1, ties: [{law: 'chitinous_ties:%s', values: {item: '%s', amount: '%s'}}]}, sys: {id: '%s', drafter: '%s',"
			+ " timestamp: %d, items: [{id: 'minecraft:emerald', Count: 5}]}}", law, item, amount, UUID.randomUUID(), drafter.method_5667(), timestamp)));
		nbt.method_10541().forEach(k -> stack.method_7948().method_10566(k, nbt.method_10580(k)));
		return stack;
	}

	public static class_161 take(class_3222 player, class_1799 stack) {
		use(player, stack);
		return of(player).get(Ties.id(stack.method_7941("sys").method_10558("id"))).orElse(null);
	}

	public static class_1271<class_1799> use(class_3222 player, class_1799 stack) {
		// The item reads its stack from the hand, so the stack goes into the main hand first.
		player.method_6122(class_1268.field_5808, stack);
		return Ties.Items.CONTRACT.method_7836(player.method_37908(), player, class_1268.field_5808);
	}
}
