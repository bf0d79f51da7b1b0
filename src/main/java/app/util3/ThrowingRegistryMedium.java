/*
 * Singleton BiInvoker whose invoke throws for any value. Loading the class registers ReflectTarget
 * with ProxyRegistry through three nested attach calls, with ProtobufTagAnnotation(1) innermost
 * and the outer levels tagged 2 and 3.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ThrowingRegistryMedium implements BiInvoker {
    public static final ThrowingRegistryMedium instance = new ThrowingRegistryMedium();

    static {
        ProxyRegistry.register(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    // Always fails with the exception built from the given value.
    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
