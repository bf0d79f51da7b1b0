/*
 * Singleton BiInvoker whose invoke throws for any value. Loading the class first registers
 * ReflectTarget with ProxyRegistry through six nested attach calls. ProtobufTagAnnotation(1) is
 * innermost, and the enclosing levels are tagged 2 through 6 going outward.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ThrowingRegistryDeep implements BiInvoker {
    public static final ThrowingRegistryDeep instance = new ThrowingRegistryDeep();

    static {
        ProxyRegistry.register(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, ProxyRegistry.withTag(ProxyRegistry.attach(ReflectTarget.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    // Always fails with the exception built from the given value.
    @Override
    public final void invoke(Object value, Object context) {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
