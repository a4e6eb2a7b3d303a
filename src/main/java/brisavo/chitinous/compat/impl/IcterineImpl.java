/*
 * Scans a contract's criteria for inventory_changed triggers and passes each item predicate's
 * count to StackSizeThresholdManager. A criterion is skipped if its data is not a compound, names
 * another trigger, or has no conditions.items list.
 */
package brisavo.chitinous.compat.impl;

import brisavo.absops.GenericCompound;
import brisavo.absops.GenericList;
import brisavo.absops.GenericString;
import brisavo.absops.lib.GenericElement;
import brisavo.absops.lib.GenericNumber;
import brisavo.chitinous.compat.Icterine;
import brisavo.chitinous.component.Contract;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

import net.minecraft.class_2960;

import pm.meh.icterine.impl.StackSizeThresholdManager;

public class IcterineImpl implements Icterine {
    /**
     * Compared against the parsed trigger, so both the namespaced and the bare form of the trigger
     * name match.
     */
    private static class_2960 INVENTORY_CHANGED = class_2960.method_43902("minecraft", "inventory_changed");

    @Override
    public void contract(Contract c) {
        for(Pair<GenericElement<?, ?>, Long> pair : c.criteria()) {
            if(pair.getFirst() instanceof GenericCompound root &&
                root.get("trigger") instanceof GenericString type &&
                INVENTORY_CHANGED.equals(class_2960.method_12829(type.get())) &&
                root.get("conditions") instanceof GenericCompound conds &&
                conds.get("items") instanceof GenericList<?, ?> items) {
                // Items that are not compounds contribute nothing, so only object predicates reach
                // the count handling below.
                items.stream().flatMap(item -> {
                    if(item instanceof GenericCompound predicate) {
                        return Stream.of(predicate.get("count"));
                    }

                    return Stream.empty();
                }).forEach(count -> {
                    // A count may be a plain number or a range compound, and for a range only the
                    // min bound is used: {min: 16, max: 64} registers 16.
                    if(count instanceof GenericCompound o) {
                        count = o.get("min");
                    }

                    if(count instanceof GenericNumber n) {
                        // intValue truncates fractions, and counts that are not numbers, such as a
                        // range without min, are ignored.
                        StackSizeThresholdManager.add(n.get().intValue());
                    }
                });
            }
        }
    }
}
