/*
 * A single shared BiInvoker whose invoke always throws the exception that
 * SpecialEffectsUtil.classCastException builds from the first argument.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class UnsupportedHandler9 implements BiInvoker {
    public static final UnsupportedHandler9 instance = new UnsupportedHandler9();

    static {
        // Loading the class registers ProtobufTagAnnotation(1) on ReflectTarget, wrapped once by
        // withTag 2 and a final annotate call.
        ProxyRegistry.register(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, new ProtobufTagAnnotation(1)),2)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
