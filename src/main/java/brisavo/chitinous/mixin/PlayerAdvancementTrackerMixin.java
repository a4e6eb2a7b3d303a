/*
 * Fills in Lateloader on the advancement tracker: lateload gives an advancement fresh progress and
 * then runs a further private step on it; obliterate runs another step and drops its progress.
 */
package brisavo.chitinous.mixin;

import brisavo.chitinous.duck.Lateloader;
import java.util.Map;
import net.minecraft.*;
import org.spongepowered.asm.mixin.*;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementTrackerMixin implements Lateloader {
	@Shadow @Final private Map<class_161, class_167> field_41735;

	/**
	 * Shadow bodies never run; these calls reach the tracker's own private methods.
	 */
	@Shadow
	private void method_12884(class_161 adv, class_167 progress) {}
	@Shadow
	private void method_12874(class_161 adv) {}
	@Shadow
	private void method_12880(class_161 adv) {}

	@Override
	public void lateload(class_161 adv) {
		method_12884(adv, new class_167());
		method_12874(adv);
	}

	@Override
	public void obliterate(class_161 adv) {
		method_12880(adv);
		field_41735.remove(adv);
	}
}
