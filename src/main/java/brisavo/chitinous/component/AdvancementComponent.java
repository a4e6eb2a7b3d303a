/*
 * Per-player component that holds the player's active and cancelled contracts and the advancement
 * built from each active one. add builds a contract's advancement at a display slot, taken from a
 * pool of freed slots or a growing counter. It then loads the advancement into the player's
 * tracker, stores the contract and registers it with Expirer. delete reverses this and returns the
 * slot to the pool. Only the two contract maps are saved, so on load every contract is re-added
 * and its advancement rebuilt, and the journal then hands over failures recorded while the player
 * was away.
 */
package brisavo.chitinous.component;

import brisavo.chitinous.Ties;
import brisavo.chitinous.Utils;
import brisavo.chitinous.compat.Compat;
import brisavo.chitinous.item.ContractItem;
import brisavo.chitinous.law.Broken;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_1799;
import net.minecraft.class_2158;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class AdvancementComponent implements Component {

    private class_3222 player;
    private Data data = new Data(new HashMap<>(), new HashMap<>());
    /**
     * Built advancements, keyed by the contract's advancement ID, which is also the key delete
     * uses to find them.
     */
    private final Map<class_2960, class_161> advancements = new HashMap<>();
    /**
     * Min-heap of freed slots, so add reuses the lowest gap before growing the counter.
     */
    private final Queue<Float> reuse = new PriorityQueue<>();
    /**
     * One past the highest slot handed out; delete lowers it while the slot just below it is free.
     */
    private float index = 0;

    public AdvancementComponent(class_3222 player) {
        this.player = player;
    }

    //ideally we shouldn't need to expose this
    public Map<UUID, Contract> contracts() {
        return data.contracts();
    }

    public Map<UUID, Contract> cancelled() {
        return data.cancelled();
    }

    public Collection<class_161> advancements() {
        return advancements.values();
    }

    public Optional<class_161> get(class_2960 id) {
        return Optional.ofNullable(advancements.get(id));
    }

    /**
     * Expired contracts are never built and go straight to expire. If build throws Broken, nothing
     * is stored, loaded or registered.
     */
    public void add(Contract c) throws Broken {
        if(c.expired()) {
            expire(c);
            return;
        }

        float index;
        if(reuse.size() == 0) {
            // Post-increment, so the first contracts get slots 0, 1, 2 and so on.
            this.index = (index = this.index) + 1;
        } else {
            index = reuse.poll();
        }

        class_161 adv = c.build(player, new Rewards(c), index);
        advancements.put(adv.method_688(), adv);
        player.method_14236().lateload(adv);
        // Keyed by the contract's ID UUID, so re-adding a contract during load overwrites its own
        // entry.
        data.contracts().put(c.sys().get(ContractItem.ID), c);
        Expirer.register(c, player.method_5667());
        Compat.ICTERINE.get().ifPresent(i -> i.contract(c));
    }

    protected void addCancelled(Contract c) {
        cancelled().put(c.sys().get(ContractItem.ID), c);
    }

    /**
     * Removes the contract, then reports it through the scoreboard's journal under the drafter's
     * UUID rather than this player's.
     */
    public void expire(Contract c) {
        delete(c);
        UUID drafter = c.sys().get(ContractItem.DRAFTER);
        Ties.Components.JOURNAL.get(player.method_7327()).fail(drafter, c);
    }

    /**
     * Returns false when no advancement was built; the contract still leaves the active map then,
     * but no slot is freed. The cancelled map is never touched here.
     */
    private boolean delete(Contract c) {
        UUID uuid = c.sys().get(ContractItem.ID);
        class_2960 id = Ties.id(uuid.toString());
        data.contracts().remove(uuid);
        class_161 adv = advancements.get(id);
        if(adv == null) {
            return false;
        }
        //free the display slot and shrink the index past any trailing free slots
        reuse.add(adv.method_686().method_819());
        // Example: index 3 with slot 1 already free; freeing slot 2 leaves {1, 2} in the pool, the
        // loop removes 2 (index 2) and then 1 (index 1), and the pool ends empty.
        while(reuse.contains(index - 1)) {
            reuse.remove(index -= 1);
        }
        advancements.remove(id);
        player.method_14236().obliterate(adv);
        return true;
    }

    /**
     * A parse error is only logged and leaves the current state. On success the data is replaced
     * and the advancements are rebuilt from it.
     */
    public void readFromNbt(class_2487 nbt) {
        DataResult<Data> res = Data.CODEC.parse(
            class_2509.field_11560, nbt.method_10580("data")
        );
        res.result().ifPresent(d -> {
            data = d;
            advancements.clear();
            // Iterates a copy because add, expire and delete all write to the contracts map being
            // walked.
            for (Contract c : new ArrayList<>(data.contracts().values())) {
                try {
                    add(c);
                } catch (Broken e) {
                    // Build failed, so no advancement exists; delete only drops the contract from
                    // the active map.
                    delete(c);
                    Ties.LOGGER.warn("Forced to drop contract {}:", c.sys().get(ContractItem.ID), e);
                }
            }

            // Runs after the rebuild so the drafter's pending failures are added to the freshly
            // loaded cancelled map.
            Ties.Components.JOURNAL.get(player.method_7327()).reify(player);
        });
        res.error().ifPresent(err -> Ties.LOGGER.error(err.message()));
    }

    public void writeToNbt(class_2487 nbt) {
        DataResult<class_2520> res = Data.CODEC.encodeStart(class_2509.field_11560, data);
        res.result().ifPresent(e -> nbt.method_10566("data", e));
        res.error().ifPresent(err -> Ties.LOGGER.error(err.message()));
    }

    /**
     * Reward run when the contract's advancement completes: it retires the contract, gives its
     * reward items and bumps the completed statistic.
     */
    protected static class Rewards extends class_170 {

        private Contract contract;

        private Rewards(Contract contract) {
            // Grants no experience, loot or recipes of its own and has an empty function.
            super(0, new class_2960[0], new class_2960[0], class_2158.class_2159.field_9809);
            this.contract = contract;
        }

        @Override
        public void method_748(class_3222 player) {
            AdvancementComponent comp = Ties.Components.ADVANCEMENT.get(player);
            UUID uuid = contract.sys().get(ContractItem.ID);
            // Pays out only while the contract is still active, so a contract that has been
            // expired or already rewarded gives nothing.
            if(!comp.contracts().containsKey(uuid)) return;
            comp.contracts().remove(uuid);
            for(class_1799 is : ContractItem.items(contract.sys())) {
                Utils.give(player, is);
            }
            player.method_7339(Ties.Statistics.COMPLETED, 1);
        }

    }

    /**
     * Saved form of the component. Both maps are written as plain lists of contracts and re-keyed
     * by each contract's ID on decode, so entries sharing an ID collapse to the last one.
     */
    private static record Data(
        Map<UUID, Contract> contracts,
        Map<UUID, Contract> cancelled
    ) {
        private static final Codec<Map<UUID, Contract>> CONTRACTS = Contract.CODEC.listOf().xmap(
            list -> {
                Map<UUID, Contract> ret = new HashMap<>();
                for(Contract c : list) {
                    ret.put(c.sys().get(ContractItem.ID), c);
                }
                return ret;
            }, map -> new ArrayList<>(map.values())
        );

        private static final Codec<Data> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                CONTRACTS.fieldOf("contracts").forGetter(Data::contracts),
                CONTRACTS.fieldOf("cancelled").forGetter(Data::cancelled)
            ).apply(i, Data::new)
        );
    }

}
