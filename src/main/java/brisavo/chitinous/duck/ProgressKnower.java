/*
 * Lets an implementor expose a class_167 lookup by class_2960 id; the default answers null.
 */
package brisavo.chitinous.duck;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_167;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public interface ProgressKnower {
    default class_167 progress(class_2960 id) {
        return null; }
}
