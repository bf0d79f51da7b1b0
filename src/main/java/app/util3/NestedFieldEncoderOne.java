/*
 * Registers a three-level nested ReflectTarget field descriptor, tagged 1 innermost and then 2 and
 * 3, when the class loads. Its singleton encode always throws the result of
 * SpecialEffectsUtil.classCastException.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class NestedFieldEncoderOne implements BiInvoker {
    public static final NestedFieldEncoderOne INSTANCE = new NestedFieldEncoderOne();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        Class<ReflectTarget> cls = ReflectTarget.class;
        ProxyRegistry.register(ProxyRegistry.field(cls, ProxyRegistry.tag(ProxyRegistry.field(cls, ProxyRegistry.tag(ProxyRegistry.field(cls, new ProtobufTagAnnotation(1)), 2)), 3)));
    }
}
