/*
 * Tracker hooks that the mixin fills in; elsewhere both do nothing.
 */
package brisavo.chitinous.duck;

import net.minecraft.class_161;

public interface Lateloader {
	default void lateload(class_161 adv) {}
	default void obliterate(class_161 adv) {}
}
