/*
 * Singleton BiInvoker whose invoke throws the exception SpecialEffectsUtil.classCastException
 * returns for obj, leaving arg unused; class loading also registers a BaseOption.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class BinaryChainBindingB implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
    public static final BinaryChainBindingB INSTANCE = new BinaryChainBindingB();
    static {
        // ProtobufTagAnnotation(1) goes through forClass, gets tag 2, goes through forClass again,
        // and that outer result is registered.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, BaseOption.withTag(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)));
    }

}
