/*
 * Holds one shared instance. Loading the class registers ten nested tag levels for reflectTarget,
 * and invoke always ends in the exception from SpecialEffectsUtil for the given value.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ProtobufConfigThree implements BiInvoker {
    public static final ProtobufConfigThree instance = new ProtobufConfigThree();

    static {
        // Read the nesting from the inside out: the innermost ProtobufTagAnnotation has tag 1, and
        // each surrounding withTag adds the number after its closing parenthesis, up to 10 at the
        // outside. Adding a level means wrapping one more withTarget and withTag pair around the
        // outermost call.
        SyntheticHelper.register(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, new ProtobufTagAnnotation(1)),
                2)),
                3)),
                4)),
                5)),
                6)),
                7)),
                8)),
                9)),
                10)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.throwClassCastException(value);
    }
}
