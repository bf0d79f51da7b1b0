/*
 * Singleton BiInvoker whose invoke throws the SpecialEffectsUtil.classCastException result for
 * obj; its static block registers one nested BaseOption when the class loads.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class QuaternaryChainBinding implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    public static final QuaternaryChainBinding INSTANCE = new QuaternaryChainBinding();

    static {
        // Built inside out: ProtobufTagAnnotation(1) passes through forClass four times, with
        // withTag adding 2, 3 and 4 between wraps, and the outermost value is registered.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }
}
