/*
 * Server tick listener that expires contracts on time, using static state shared by all players.
 * register files each contract ID with its owner's UUID under its expiry second. About once a
 * second, onEndTick drains every bucket whose second has passed and expires the contracts whose
 * owners are online and still hold them. Entries for offline owners or already removed contracts
 * are dropped, not retried.
 */
package brisavo.chitinous.component;

import brisavo.chitinous.Ties;
import brisavo.chitinous.item.ContractItem;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Expirer implements ServerTickEvents.EndTick {
    /**
     * Expiry second mapped to a map of contract ID to owner UUID.
     */
    private static SortedMap<Long, Map<UUID, UUID>> tracked = new TreeMap<>();
    /**
     * Earliest tracked expiry, or Long.MAX_VALUE when empty; contracts that never expire sit in
     * the MAX_VALUE bucket and are never drained.
     */
    private static long first = Long.MAX_VALUE;

    public static void register(Contract c, UUID player) {
        long time = c.expiry();
        Map<UUID, UUID> map = tracked.getOrDefault(time, new HashMap<>());
        map.put(c.sys().get(ContractItem.ID), player);
        tracked.put(time, map);
        if(time < first) {
            first = time;
        }
    }

    @Override
    public void onEndTick(MinecraftServer server) {
        // Runs on every 20th server tick only.
        if(server.method_3780() % 20 != 0) return;
        long time = System.currentTimeMillis() / 1000;
        while(time > first) {
            Map<UUID, UUID> map = tracked.get(first);
            for(var ent : map.entrySet()) {
                class_3222 player = server.method_3760().method_14602(
                    ent.getValue()
                );
                if(player == null) continue;
                AdvancementComponent ac = Ties.Components.ADVANCEMENT.get(player);
                if(!ac.contracts().containsKey(ent.getKey())) continue;
                ac.expire(ac.contracts().get(ent.getKey()));
            }

            tracked.remove(first);
            // Moves on to the next bucket, so several overdue seconds are handled in one tick.
            first = tracked.isEmpty() ? Long.MAX_VALUE : tracked.firstKey();
        }
    }
}
