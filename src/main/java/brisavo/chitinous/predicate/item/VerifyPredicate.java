/*
 * Matches item stacks whose DRAFT component id equals this predicate's id, then checks the SIGN
 * component against the signed and verified flags.
 */
package brisavo.chitinous.predicate.item;

import brisavo.chitinous.Ties;

import io.wispforest.endec.Endec;
import io.wispforest.endec.impl.BuiltInEndecs;
import io.wispforest.endec.impl.StructEndecBuilder;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_9360;

public record VerifyPredicate(UUID id, boolean signed, boolean verified) implements class_9360 {
	/**
	 * The id field is required, while missing signed or verified fields decode as false, which
	 * matches any stack with a matching draft.
	 */
	public static final Endec<VerifyPredicate> ENDEC = StructEndecBuilder.of(
		BuiltInEndecs.UUID.fieldOf("id", VerifyPredicate::id),
		Endec.BOOLEAN.optionalFieldOf("signed", VerifyPredicate::signed, false),
		Endec.BOOLEAN.optionalFieldOf("verified", VerifyPredicate::verified, false),
		VerifyPredicate::new
	);

	@Override
	public boolean method_58161(class_1799 stack) {
		if (!stack.method_57826(Ties.COMPONENTS.DRAFT)) return false;
		if (!this.id().equals(stack.method_57824(Ties.COMPONENTS.DRAFT).id())) return false;
		// Unsigned stacks match whenever signing isn't required, even if verified is true.
		if (!stack.method_57826(Ties.COMPONENTS.SIGN)) return !this.signed;
		// A signed stack matches unless verification is required and missing.
		return !this.verified || stack.method_57824(Ties.COMPONENTS.SIGN).verified();
	}
}
