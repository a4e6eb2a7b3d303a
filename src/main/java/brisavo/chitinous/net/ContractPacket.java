/*
 * Carries user and system class_2487 data together with a class_1268 hand.
 */
package brisavo.chitinous.net;

import net.minecraft.class_1268;
import net.minecraft.class_2487;

public record ContractPacket (
    class_2487 user, class_2487 system, class_1268 hand
) { }
