/*
 * Selection and suggestion hooks; defaults do nothing or return null unless overridden.
 */
package brisavo.chitinous.duck;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface TextBoxer {
    default void setSelection(boolean b) {}
    default String getSuggestion() {
        return null; }
}
