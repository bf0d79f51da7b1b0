/*
 * Singleton BiInvoker: invoke throws the exception SpecialEffectsUtil.classCastException returns
 * for obj and never uses arg, and class loading registers a six-level BaseOption.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class SenaryChainBinding implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    public static final SenaryChainBinding INSTANCE = new SenaryChainBinding();

    static {
        // Starting from ProtobufTagAnnotation(1), forClass wraps six times and withTag applies 2,
        // 3, 4, 5 and 6 in that order between the wraps; the final outer value is what gets
        // registered.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
