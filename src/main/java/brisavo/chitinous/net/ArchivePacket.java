/*
 * Groups two packet payloads. S2C sends contract and cancelled lists as usr/sys compound pairs
 * with a class_2338 pos. C2S answers with UUID lists of broken and carbon entries for a pos.
 */
package brisavo.chitinous.net;

import brisavo.chitinous.component.Contract;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

public class ArchivePacket {
    public record S2C (
        List<S2C.Entry> contracts, List<S2C.Entry> cancelled,
        class_2338 pos
    ) {
        public record Entry (
            class_2487 usr, class_2487 sys
        ) {
            /**
             * Keeps only usr() and sys() of the Contract; no other Contract state goes into the
             * entry.
             */
            public static Entry from(Contract c) {
                return new Entry(c.usr(), c.sys());
            }
        }
    }

    public record C2S (
        List<UUID> broken, List<UUID> carbons,
        class_2338 pos
    ) {}
}
