/*
 * A single shared BiInvoker whose invoke always throws the exception that
 * SpecialEffectsUtil.classCastException builds from the first argument.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class UnsupportedHandler5 implements BiInvoker {
    public static final UnsupportedHandler5 instance = new UnsupportedHandler5();

    static {
        // Loading the class registers ProtobufTagAnnotation(3) on ReflectTarget, wrapped by
        // withTag 4 and then 5 with annotate calls between them.
        ProxyRegistry.register(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, new ProtobufTagAnnotation(3)),4)),5)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
