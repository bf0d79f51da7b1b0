package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

/**
 * Holds one shared instance. Loading the class registers three nested tag levels for
 * reflectTarget, from tag 1 innermost to 3 outermost. invoke always ends in the exception from
 * SpecialEffectsUtil for the value.
 */
public final class ProtobufConfigTwo implements BiInvoker {
    public static final ProtobufConfigTwo instance = new ProtobufConfigTwo();

    static {
        SyntheticHelper.register(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, SyntheticHelper.withTag(
                SyntheticHelper.withTarget(reflectTarget.class, new ProtobufTagAnnotation(1)),
                2)),
                3)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.throwClassCastException(value);
    }
}
