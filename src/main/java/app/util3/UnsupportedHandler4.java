/*
 * A single shared BiInvoker whose invoke always throws the exception that
 * SpecialEffectsUtil.classCastException builds from the first argument.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class UnsupportedHandler4 implements BiInvoker {
    public static final UnsupportedHandler4 instance = new UnsupportedHandler4();

    static {
        // Loading the class registers a nested chain on ReflectTarget. The innermost
        // ProtobufTagAnnotation(1) is wrapped by alternating annotate calls and withTag in the
        // order 2, 4, 5, 6.
        ProxyRegistry.register(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, new ProtobufTagAnnotation(1)),2)),4)),5)),6)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
