/*
 * The static initializer runs once, on first use of the class. It registers a ProbeTarget entry
 * whose value holds ProtobufImpl(1) under two scope layers, tagged 2 inside 3. The invoke method
 * never completes normally and always throws.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class TwoLevelRegistrar implements BiInvoker {
    public static final TwoLevelRegistrar INSTANCE = new TwoLevelRegistrar();

    static {
        Class<ProbeTarget> ROOT = ProbeTarget.class;
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT, new ProtobufImpl(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
