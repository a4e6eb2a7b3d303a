/*
 * Immutable contract made of a user tag, a system tag holding ID, timestamp and reward data, and a
 * list of criterion templates each paired with a required count. from builds those templates by
 * resolving each law's bindings and substituting them into the law's count and template. verify
 * and build turn the contract into an advancement under the mod's root. A count of n becomes a
 * chain of n criteria, and each later link requires the previous one. Expiry is measured in
 * seconds from the system timestamp.
 */
package brisavo.chitinous.component;

import brisavo.absops.GenericCompound;
import brisavo.absops.GenericList;
import brisavo.absops.GenericString;
import brisavo.absops.convert.GenericUtils;
import brisavo.absops.lib.GenericElement;
import brisavo.absops.lib.GenericNumber;
import brisavo.chitinous.Ties;
import brisavo.chitinous.item.ContractItem;
import brisavo.chitinous.law.Binding;
import brisavo.chitinous.law.Broken;
import brisavo.chitinous.law.Law;
import brisavo.chitinous.law.Sanitizer;
import brisavo.chitinous.law.Tie;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_161;
import net.minecraft.class_175;
import net.minecraft.class_1799;
import net.minecraft.class_185;
import net.minecraft.class_189;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5257;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;

public record Contract(
    class_2487 usr,
    class_2487 sys,
    List<Pair<GenericElement<?, ?>, Long>> criteria
) implements Comparable<Contract> {

    /**
     * Each criterion is stored as an object holding its data and its count.
     */
    protected static final Codec<Contract> CODEC = RecordCodecBuilder.create(
        i -> i.group(
            class_2487.field_25128.fieldOf("usr").forGetter(Contract::usr),
            class_2487.field_25128.fieldOf("sys").forGetter(Contract::sys),
            Codec.pair(
                GenericUtils.NBT.fieldOf("data").codec(),
                Codec.LONG.fieldOf("count").codec()
            ).listOf().fieldOf("criteria").forGetter(Contract::criteria)
        ).apply(i, Contract::new)
    );

    /**
     * Seconds since the epoch, and DAYS 0 means never. For example, timestamp 1000 with 2 days
     * gives 1000 + 172800 = 173800.
     */
    public long expiry() {
        long days = usr().get(ContractItem.DAYS);
        if(days == 0) {
            return Long.MAX_VALUE;
        }
        return sys().get(ContractItem.TIMESTAMP) + days * 24 * 60 * 60;
    }

    /**
     * The current time is converted to seconds to match expiry; a contract is expired only once
     * the clock is strictly past that second.
     */
    public boolean expired() {
        return System.currentTimeMillis() / 1000 > expiry();
    }

    public class_2960 id() {
        return Ties.id(sys.get(ContractItem.ID).toString());
    }

    /**
     * Orders by ID only, so two contracts with the same ID compare equal whatever their content.
     */
    @Override
    public int compareTo(Contract other) {
        return this.sys().get(ContractItem.ID).compareTo(other.sys().get(ContractItem.ID));
    }

    private static class_2960 JSON_FORMAT = new class_2960("json");
    private static class_2960 NBT_FORMAT = new class_2960("nbt");

    /**
     * Returns a placeholder transform. If a compound's format field is json or nbt, the field is
     * removed and the rest of the compound becomes a JSON or SNBT string. If the format names a
     * binding key, the compound is replaced by that binding's resolved value. Unparsable formats
     * pass through unchanged, and unknown ones pass through with a warning.
     */
    private static Function<GenericElement<?, ?>, GenericElement<?, ?>> format(
        Map<class_2960, GenericElement<?, ?>> map
    ) {
        return in -> {
            if(in instanceof GenericCompound gen &&
                gen.get("format") instanceof GenericString str) {
                class_2960 fmt = class_2960.method_12829(str.get());
                if(fmt == null) return in;
                if(fmt.equals(JSON_FORMAT)) {
                    // The field is removed from the compound itself before serializing, so it is
                    // absent from the string; a compound left empty is returned as is and later
                    // nulled by empty.
                    gen.remove("format");
                    if(!gen.isEmpty()) return new GenericString(in.json().toString());
                } else if(fmt.equals(NBT_FORMAT)) {
                    gen.remove("format");
                    if(!gen.isEmpty()) return new GenericString(in.nbt().toString());
                } else if(map.containsKey(fmt)) {
                    return map.get(fmt);
                } else {
                    Ties.LOGGER.warn("unrecognized format {}", fmt.toString());
                }
            }
            return in;
        };
    }

    /**
     * Turns empty compounds and lists into null, which from treats as a missing count or template.
     */
    private static <G extends GenericElement<?, ?>> G empty(G in) {
        if(in instanceof GenericCompound g && g.isEmpty()) {
            return null;
        }

        if(in instanceof GenericList<?, ?> g && g.isEmpty()) {
            return null;
        }

        return in;
    }

    //builds the criteria from the ties in usr, filling in each law's bindings
    public static Contract from(class_2487 usr, class_2487 sys, class_3222 player)
        throws Broken {
        // The registries come from the player's world so that the tie references can be decoded.
        class_5455 registries = player.method_37908().method_30349();
        UUID uuid = sys.get(ContractItem.ID);
        Sanitizer.Context ctx = new Sanitizer.Context(player, uuid);
        long timestamp = sys.get(ContractItem.TIMESTAMP);
        List<Pair<GenericElement<?, ?>, Long>> criteria = new ArrayList<>();
        // If the ties fail to decode, the contract gets no criteria instead of an error.
        for(Tie tie : Tie.decode(registries, usr.get(ContractItem.TIES)).result().orElse(List.of())) {
            Law law = tie.law().comp_349();
            Map<class_2960, GenericElement<?, ?>> map = new HashMap<>();
            for(class_6880<Binding> entry : law.bindings()) {
                class_5321<?> key = entry.method_40230().orElse(null);
                // Bindings without a registry key are skipped, since that key is what a format
                // field refers to.
                if(key == null) continue;
                Binding bind = entry.comp_349();
                // Each choice is looked up in the tie, and the values are sanitized with the
                // player and contract ID as context.
                String [] vals = bind.choices().stream().map(tie::get).toArray(String[]::new);
                // A blank binding resolves to an empty compound, so any placeholder that uses it
                // becomes null after empty.
                if(bind.blank(vals)) {
                    map.put(key.method_29177(), new GenericCompound());
                    continue;
                }
                map.put(key.method_29177(), bind.sanitizer().sanitize(vals, ctx));
            }

            // format runs before empty, so a substituted or stripped value that ends up empty
            // becomes null.
            Function<GenericElement<?, ?>, GenericElement<?, ?>> trans = format(map).andThen(
                Contract::empty
            );

            GenericElement<?, ?> count = law.count().map(trans);
            long cnt = 0L;
            if(count instanceof GenericNumber num) {
                cnt = num.get().longValue();
            }
            // The count must resolve to a number of at least 1, and longValue truncates first: 0.5
            // becomes 0 and throws Broken.
            if(cnt < 1) {
                throw new Broken("count", "count must be 1 or higher");
            }

            GenericElement<?, ?> templ = law.template().map(trans);
            if(templ == null) {
                throw new Broken("empty", "templates cannot be empty");
            }

            try {
                criteria.add(Pair.of(templ, cnt));
            } catch(JsonParseException e) {
                Ties.LOGGER.warn("{}", templ.toString());
                throw e;
            }
        }

        return new Contract(usr, sys, criteria);
    }

    private static class_1799 ICON = new class_1799(Ties.Items.CONTRACT);

    //index positions the advancement in the advancement screen
    public class_161.class_162 verify(class_3222 player, AdvancementComponent.Rewards rewards,
        float index) throws Broken {
        // The contract's advancement hangs under the mod's root advancement, and its criteria are
        // parsed by a deserializer named after the contract's ID.
        class_161 root = player.field_13995.method_3851().method_12896(Ties.id("root"));
        class_5257 deserializer = new class_5257(
            id(), player.field_13995.method_3857()
        );
        // An empty description falls back to a translated default text.
        String desc = ContractItem.desc(usr.get(ContractItem.DESC));
        class_161.class_162 builder = class_161.class_162.method_51698();
        class_185 disp = new class_185(
            ICON,
            Ties.Items.CONTRACT.title(usr().get(ContractItem.NAME)),
            desc.isEmpty() ?
                class_2561.method_43471("advancements.chitinous_ties.description") :
                class_2561.method_43470(desc),
            null, class_189.field_1254, true, false, false
        );
        // Position (1, index), where index is the slot AdvancementComponent allocated for this
        // contract.
        disp.method_816(1.0f, index);
        builder.method_706(rewards).method_701(root).
            method_708(root.method_688()).method_693(disp);
        // Caps the total number of criteria built, counting every link of every chain; a negative
        // setting means no cap.
        long max = Ties.CONFIG.max_criteria();
        if(max < 0) max = Long.MAX_VALUE;
        try {
            // Template i becomes criteria i-1 to i-(n-1) plus a final i. For count 3 this gives
            // 0-1, then 0-2 requiring 0-1, then 0 requiring 0-2.
            for (int i = 0; i < criteria().size(); i++) {
                String name = String.valueOf(i);
                // Each template must serialize to a JSON object.
                JsonObject crit = (JsonObject)criteria().get(i).getFirst().json();
                JsonObject last = crit;
                for (int j = 1; j < criteria().get(i).getSecond(); j++) {
                    String next = name + "-" + j;
                    builder.method_705(next, class_175.method_770(last, deserializer));
                    // Copies the original template each time, so a link requires only its direct
                    // predecessor.
                    last = depend(crit, next);
                    // Example with max 2 and one template of count 3: max drops to 1 after 0-1 and
                    // to 0 after 0-2, then goes to -1 on 0 and throws Broken.
                    if((max -= 1) < 0) {
                        throw new Broken("max", "too many criteria or too high count!");
                    }
                }
                builder.method_705(name, class_175.method_770(last, deserializer));
                if((max -= 1) < 0) {
                    throw new Broken("max", "too many criteria or too high count!");
                }
            }
        } catch(JsonParseException e) {
            throw new Broken("json", "malformed legal data", e);
        }
        return builder;
    }

    /**
     * The advancement ID is the contract's ID, the same key AdvancementComponent uses to store and
     * delete it.
     */
    public class_161 build(class_3222 p, AdvancementComponent.Rewards r, float i) throws
        Broken {
        return verify(p, r, i).method_695(id());
    }

    /**
     * Returns a deep copy with an added player condition: an entity_properties check that the
     * player has criterion ref done on this contract's advancement.
     */
    private JsonObject depend(JsonObject orig, String ref) {
        JsonObject ret = orig.deepCopy();
        JsonObject cond = subobj(ret, "conditions");
        JsonElement player = cond.get("player");
        JsonArray playerl = new JsonArray();
        JsonObject playero = new JsonObject();
        if(player == null) {
            cond.add("player", playerl);
        } else if(player.isJsonObject()) {
            cond.add("player", playerl);
            JsonObject wrap = new JsonObject();
            playerl.add(wrap);
            wrap.addProperty("condition", "minecraft:entity_properties");
            wrap.addProperty("entity", "this");
            wrap.add("predicate", player);
        } else {
            // An existing condition list is appended to directly, inside the copy.
            playerl = player.getAsJsonArray();
        }
        playerl.add(playero);
        playero.addProperty("condition", "minecraft:entity_properties");
        playero.addProperty("entity", "this");
        JsonObject type = subobj(subobj(playero, "predicate"), "type_specific");
        type.addProperty("type", "player");
        subobj(subobj(type, "advancements"), this.id().toString()).addProperty(ref, true);
        return ret;
    }

    /**
     * Returns the named child object, creating and attaching an empty one when it is absent.
     */
    private JsonObject subobj(JsonObject obj, String name) {
        JsonObject sub = obj.getAsJsonObject(name);
        if(sub == null) {
            sub = new JsonObject();
            obj.add(name, sub);
        }
        return sub;
    }

}
