/*
 * Defines a criterion whose conditions hold two optional predicates and an optional UUID. trigger
 * hands method_22510 a lambda that calls test with the triggering player. test resolves a second
 * player and checks the other predicate against a context built from both players. Conditions
 * serialize through one Endec, which method_54937 wraps as a human-readable Codec.
 */
package brisavo.chitinous.advancement.criterion;

import brisavo.chitinous.Endecs;

import com.mojang.serialization.Codec;

import io.wispforest.endec.Endec;
import io.wispforest.endec.SerializationAttributes;
import io.wispforest.endec.SerializationContext;
import io.wispforest.endec.impl.BuiltInEndecs;
import io.wispforest.endec.impl.StructEndecBuilder;
import io.wispforest.owo.serialization.CodecUtils;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2048;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;
import net.minecraft.class_8944;

public class ColocationCriterion extends class_4558<ColocationCriterion.Conditions> {
    public void trigger(class_3222 player) {
        // The same player object is passed to method_22510 and to every test call this lambda
        // makes.
        this.method_22510(player, cond -> cond.test(player));
    }

    public Codec<Conditions> method_54937() {
        return CodecUtils.toCodec(Conditions.ENDEC, SerializationContext.attributes(SerializationAttributes.HUMAN_READABLE));
    }

    public record Conditions(Optional<class_5258> player, Optional<class_5258> other, Optional<UUID> uuid) implements class_4558.class_8788 {
        /**
         * The keys player, other and uuid may each be absent; the player value is read back
         * through comp_2029.
         */
        public static final Endec<Conditions> ENDEC = StructEndecBuilder.of(
                Endecs.optional(Endecs.LOOT_CONTEXT, "player", Conditions::comp_2029),
                Endecs.optional(Endecs.LOOT_CONTEXT, "other", Conditions::other),
                Endecs.optional(BuiltInEndecs.UUID, "uuid", Conditions::uuid),
                Conditions::new
        );

        // The other player is looked up by uuid if given, otherwise the triggering player is used.
        public boolean test(class_3222 us) {
            class_3222 them = uuid().isPresent()
                    ? us.method_51469().method_8503().method_3760().method_14602(uuid().get())
                    : us;
            // A null lookup or an absent other predicate both yield false, so a condition without
            // other never matches; the player predicate plays no part here.
            return them != null && other().map(pred -> pred.method_27806(class_2048.method_27802(us, them)))
                    .orElse(false);
        }

        @Override
        public void method_54938(class_8944 validator) {
            class_4558.class_8788.super.method_54938(validator);
            // Runs after the inherited checks, reporting problems with other under the .other
            // path.
            validator.method_54966(other(), ".other");
        }

        public Optional<class_5258> comp_2029() {
            return player;
        }
    }
}
