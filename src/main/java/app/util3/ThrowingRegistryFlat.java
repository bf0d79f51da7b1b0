/*
 * Singleton BiInvoker whose invoke throws for any value; loading the class registers ReflectTarget
 * with ProxyRegistry once, attached with ProtobufTagAnnotation(1) and no further tag levels.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ThrowingRegistryFlat implements BiInvoker {
    public static final ThrowingRegistryFlat instance = new ThrowingRegistryFlat();

    static {
        ProxyRegistry.register(ProxyRegistry.attach(ReflectTarget.class, new ProtobufTagAnnotation(1)));
    }

    // Always fails with the exception built from the given value.
    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
