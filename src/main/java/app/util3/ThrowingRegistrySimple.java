/*
 * Singleton BiInvoker whose invoke throws for any value. Loading the class registers ReflectTarget
 * with ProxyRegistry through two nested attach calls, with ProtobufTagAnnotation(1) inside and the
 * outer level tagged 2.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ThrowingRegistrySimple implements BiInvoker {
    public static final ThrowingRegistrySimple instance = new ThrowingRegistrySimple();

    static {
        ProxyRegistry.register(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)));
    }

    // Always fails with the exception built from the given value.
    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
