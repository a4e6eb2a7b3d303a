/*
 * The contract item: its stack holds a usr compound that the drafter writes and a sys compound
 * with the id, drafter, timestamp and reward items. A server-side use builds a Contract for the
 * user and adds it to the user's advancement component, consuming one item; a Broken error goes to
 * the user's chat and leaves the stack whole.
 */
package brisavo.chitinous.item;

import brisavo.chitinous.Ties;
import brisavo.chitinous.component.Contract;
import brisavo.chitinous.law.Broken;
import io.wispforest.owo.nbt.NbtKey;
import java.util.*;
import net.minecraft.*;

public class ContractItem extends class_1792 {
	/**
	 * Stored as the UUID's string form; a malformed string makes fromString throw.
	 */
	private static final NbtKey.Type<UUID> UUID_TYPE = NbtKey.Type.of(class_2520.field_33258,
		(nbt, key) -> UUID.fromString(nbt.method_10558(key)),
		(nbt, key, uuid) -> nbt.method_10582(key, uuid.toString()));

	// usr: what the drafter wrote
	public static final NbtKey<String> NAME = new NbtKey<>("name", NbtKey.Type.STRING);
	public static final NbtKey<String> DESC = new NbtKey<>("desc", NbtKey.Type.STRING);
	public static final NbtKey<Long> DAYS = new NbtKey<>("days", NbtKey.Type.LONG);
	public static final NbtKey<class_2499> TIES = new NbtKey<>("ties", NbtKey.Type.of(class_2520.field_33259,
		(nbt, key) -> nbt.method_10554(key, class_2520.field_33260), class_2487::method_10566));
	// sys: system data; TIMESTAMP is in epoch seconds
	public static final NbtKey<UUID> ID = new NbtKey<>("id", UUID_TYPE);
	public static final NbtKey<UUID> DRAFTER = new NbtKey<>("drafter", UUID_TYPE);
	public static final NbtKey<Long> TIMESTAMP = new NbtKey<>("timestamp", NbtKey.Type.LONG);

	public ContractItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Each compound in items becomes one stack, so {id: 'minecraft:emerald', Count: 5} gives five
	 * emeralds.
	 */
	public static List<class_1799> items(class_2487 sys) {
		class_2499 items = sys.method_10554("items", class_2520.field_33260);
		return items.stream().map(i -> class_1799.method_7915((class_2487)i)).toList();
	}

	public static String desc(String s) {
		return s.trim();
	}

	public class_2561 title(String name) {
		// A blank or whitespace-only name falls back to the item's own name.
		return name.isBlank() ? method_7848() : class_2561.method_43470(name);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// On the client the stack is returned untouched; only the server builds contracts.
		if(world.field_9236) {
			return class_1271.method_22430(stack);
		}
		try {
			Contract c = Contract.from(stack.method_7941("usr"), stack.method_7941("sys"), (class_3222)user);
			Ties.Components.ADVANCEMENT.get(user).add(c);
		} catch(Broken e) {
			user.method_7353(class_2561.method_43470(e.getMessage()), false);
			return class_1271.method_22431(stack);
		}
		stack.method_7934(1);
		return class_1271.method_22427(stack);
	}
}
