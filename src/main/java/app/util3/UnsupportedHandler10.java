package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

/**
 * A single shared BiInvoker whose invoke always throws the exception that
 * SpecialEffectsUtil.classCastException builds from the first argument.
 */
public final class UnsupportedHandler10 implements BiInvoker {
    public static final UnsupportedHandler10 instance = new UnsupportedHandler10();

    static {
        // Loading the class registers the deepest chain of the handlers. The innermost
        // ProtobufTagAnnotation(1) on ReflectTarget is wrapped by alternating withTag calls with
        // tags 2 through 8 in rising order and further annotate calls.
        ProxyRegistry.register(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.annotate(ReflectTarget.class, new ProtobufTagAnnotation(1)),2)),3)),4)),5)),6)),7)),8)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
