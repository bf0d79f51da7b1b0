/*
 * Singleton BiInvoker whose invoke throws for any value. Loading the class registers ReflectTarget
 * with ProxyRegistry through four nested attach calls, with ProtobufTagAnnotation(1) innermost and
 * the enclosing levels tagged 2, 3 and 4 going outward.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ThrowingRegistryMid implements BiInvoker {
    public static final ThrowingRegistryMid instance = new ThrowingRegistryMid();

    static {
        ProxyRegistry.register(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    // Always fails with the exception built from the given value.
    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
