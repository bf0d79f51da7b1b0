/*
 * Singleton BiInvoker: invoke ignores arg and throws SpecialEffectsUtil.classCastException for
 * obj.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class SimpleBindingD implements BiInvoker {
    @Override // descriptors.BiInvoker
    public final void invoke(Object obj, Object arg) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
    public static final SimpleBindingD INSTANCE = new SimpleBindingD();

    static {
        // On class loading, ProtobufTagAnnotation(1) is wrapped once by forClass and registered,
        // untagged.
        BaseOption.register(BaseOption.forClass(ReflectTarget.class, new ProtobufTagAnnotation(1)));
    }

}
