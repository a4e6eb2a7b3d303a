/*
 * Gives a player a stack, dropping it from them when the inventory insert fails.
 */
package brisavo.chitinous;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class Utils {
	public static void give(class_1657 player, class_1799 stack) {
		if(!player.method_31548().method_7394(stack)) {
			player.method_7328(stack, false);
		}
	}
}
