/*
 * Defines a singleton BiInvoker whose invoke throws the exception
 * SpecialEffectsUtil.classCastException returns for its first argument. Loading the class
 * registers a nested map keyed by ProbeTarget.class with ProxyRegistry.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler4 implements BiInvoker {

    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    @Override
    public final void invoke(Object obj, Object obj2) {
        // Always throws, so invoke never returns normally.
        throw SpecialEffectsUtil.classCastException(obj);
    }

    static {
        // ProtobufImpl(1) sits five ProbeTarget.class maps deep, wrapped by createScopeFromMap
        // with 2, 3, 4 and then 5.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)), 5)));
    }
}
