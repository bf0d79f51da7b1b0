/*
 * Singleton BiInvoker: invoke throws the exception SpecialEffectsUtil.classCastException builds
 * for obj, and loading the class registers a three-level BaseOption.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class TernaryChainBinding implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    public static final TernaryChainBinding INSTANCE = new TernaryChainBinding();

    static {
        // ProtobufTagAnnotation(1) passes through forClass three times, tagged 2 after the first
        // wrap and 3 after the second; the outermost value is registered.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }
}
