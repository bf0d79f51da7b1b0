/*
 * Defines a singleton BiInvoker whose handle throws the exception
 * SpecialEffectsUtil.classCastException returns for its first argument, and registers a nested map
 * with ProxyRegistry when the class loads.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler3Alt implements BiInvoker {

    public static final ThrowingHandler3Alt INSTANCE = new ThrowingHandler3Alt();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        // ProtobufImpl(1) sits four ProbeTarget.class maps deep, wrapped by createScopeFromMap
        // with 2, 3 and then 4, the same structure ThrowingHandler3 registers.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)));
    }
}
