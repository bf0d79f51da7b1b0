/*
 * Singleton BiInvoker whose invoke throws the exception SpecialEffectsUtil.classCastException
 * makes from obj, ignoring arg; loading the class registers one deeply nested BaseOption.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class QuinaryChainBinding implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    public static final QuinaryChainBinding INSTANCE = new QuinaryChainBinding();

    static {
        // ProtobufTagAnnotation(1) is wrapped by forClass five times in all, with withTag applying
        // 2, 3, 4 and 5 between wraps, innermost first; only the outermost value is registered.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }
}
