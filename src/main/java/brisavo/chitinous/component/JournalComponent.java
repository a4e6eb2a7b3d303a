/*
 * Scoreboard-level component that delivers failed contracts to their drafter. fail puts a contract
 * straight into an online drafter's cancelled map, or stores it under their UUID when they are
 * offline. reify, which runs when a player's contracts load, moves that player's stored failures
 * into their cancelled map and forgets them. Stored failures are saved as a map from UUID string
 * to a contract list.
 */
package brisavo.chitinous.component;

import brisavo.chitinous.Ties;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class JournalComponent implements Component {

    private MinecraftServer server = null;
    private Data data = new Data(new HashMap<>());

    /**
     * The scoreboard is not kept, since only the server is needed to look players up.
     */
    public JournalComponent(class_269 sc, MinecraftServer s) {
        server = s;
    }

    public void fail(UUID uuid, Contract c) {
        // With no server, the failure is dropped.
        if(server == null) {
            return;
        }
        class_3222 player = server.method_3760().method_14602(
            uuid
        );
        if(player != null) {
            Ties.Components.ADVANCEMENT.get(player).addCancelled(c);
        } else {
            data.fail(uuid, c);
        }
    }

    public void reify(class_3222 player) {
        UUID uuid = player.method_5667();
        AdvancementComponent comp = Ties.Components.ADVANCEMENT.get(player);
        // Players with no stored failures get nothing added.
        data.failures().getOrDefault(uuid, List.of()).forEach(comp::addCancelled);
        data.failures().remove(uuid);
    }

    public void readFromNbt(class_2487 nbt) {
        DataResult<Data> res = Data.CODEC.parse(
            class_2509.field_11560, nbt.method_10580("data")
        );
        res.result().ifPresent(d -> data = d);
        res.error().ifPresent(err -> Ties.LOGGER.error(err.message()));
    }

    public void writeToNbt(class_2487 nbt) {
        DataResult<class_2520> res = Data.CODEC.encodeStart(class_2509.field_11560, data);
        res.result().ifPresent(e -> nbt.method_10566("data", e));
        res.error().ifPresent(err -> Ties.LOGGER.error(err.message()));
    }

    private static record Data(
        Map<UUID, List<Contract>> failures
    ) {

        /**
         * Decoded collections are copied into a HashMap and ArrayLists so that fail and reify can
         * add and remove entries.
         */
        private static final Codec<Map<UUID, List<Contract>>> FAILURES = Codec.unboundedMap(
            Codec.STRING.xmap(UUID::fromString, UUID::toString),
            Contract.CODEC.listOf().<List<Contract>>xmap(l -> new ArrayList<>(l), Function.identity())
        ).xmap(m -> new HashMap<>(m), Function.identity());

        private static final Codec<Data> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                FAILURES.fieldOf("failures").forGetter(Data::failures)
            ).apply(i, Data::new)
        );

        /**
         * Appends to the UUID's list, creating the list on its first failure.
         */
        private void fail(UUID u, Contract c) {
            List<Contract> l = failures().getOrDefault(u, new ArrayList<>());
            l.add(c);
            failures().put(u, l);
        }

    }

}
