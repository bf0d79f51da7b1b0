/*
 * A single shared BiInvoker whose invoke always throws the exception that
 * SpecialEffectsUtil.classCastException builds from the first argument.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class UnsupportedHandler3 implements BiInvoker {
    public static final UnsupportedHandler3 instance = new UnsupportedHandler3();

    static {
        // Loading the class registers ProtobufTagAnnotation(1) on ReflectTarget, wrapped by
        // withTag 2 and 3 with annotate calls between them.
        ProxyRegistry.register(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, new ProtobufTagAnnotation(1)),2)),3)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
