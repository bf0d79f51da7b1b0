/*
 * Registers one ReflectTarget field with tag 1 when the class loads, and exposes a singleton whose
 * invoke always throws the result of SpecialEffectsUtil.classCastException.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class SimpleFieldEncoder implements BiInvoker {
    public static final SimpleFieldEncoder INSTANCE = new SimpleFieldEncoder();

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        ProxyRegistry.register(ProxyRegistry.field(ReflectTarget.class, new ProtobufTagAnnotation(1)));
    }
}
