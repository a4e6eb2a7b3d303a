/*
 * Mixes TextBoxer into class_342, so code holding the widget as a TextBoxer can set its
 * field_17037 flag and read its field_2106 string.
 */
package brisavo.chitinous.mixin;

import brisavo.chitinous.duck.TextBoxer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_342;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_342.class)
public class TextFieldWidgetMixin implements TextBoxer {
    @Shadow private boolean field_17037 = false;
    @Shadow private String field_2106 = null;

    /**
     * Writes straight into the shadowed target field and updates nothing else.
     */
    @Override
    public void setSelection(boolean b) { field_17037 = b; }
    /**
     * Returns whatever the target holds, which can be null.
     */
    @Override
    public String getSuggestion() { return field_2106; }
}
