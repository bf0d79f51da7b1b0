/*
 * Defines a singleton BiInvoker whose handle throws the exception built from its first argument;
 * class loading registers a nested map with ProxyRegistry.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler2Beta implements BiInvoker {

    public static final ThrowingHandler2Beta INSTANCE = new ThrowingHandler2Beta();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        // ProtobufImpl(1) sits two ProbeTarget.class maps deep, wrapped once by createScopeFromMap
        // with 2.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)));
    }
}
