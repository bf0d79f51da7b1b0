/*
 * Registers a nested ReflectTarget field descriptor with tags 1 and 2 when the class loads, and
 * exposes a singleton whose encode always throws the result of
 * SpecialEffectsUtil.classCastException.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class NestedFieldEncoderFour implements BiInvoker {
    public static final NestedFieldEncoderFour INSTANCE = new NestedFieldEncoderFour();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        Class<ReflectTarget> cls = ReflectTarget.class;
        ProxyRegistry.register(ProxyRegistry.field(cls, ProxyRegistry.tag(ProxyRegistry.field(cls, new ProtobufTagAnnotation(1)), 2)));
    }
}
