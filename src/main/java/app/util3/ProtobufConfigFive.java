/*
 * Holds one shared instance. Loading the class registers a single ProtobufTagAnnotation with tag 1
 * for reflectTarget, and invoke always ends in the exception from SpecialEffectsUtil.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ProtobufConfigFive implements BiInvoker {
    public static final ProtobufConfigFive instance = new ProtobufConfigFive();

    static {
        SyntheticHelper.register(
                SyntheticHelper.withTarget(reflectTarget.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.throwClassCastException(value);
    }
}
