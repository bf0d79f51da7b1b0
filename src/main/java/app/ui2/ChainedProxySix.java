/*
 * Holds a shared INSTANCE whose invoke always throws. Class initialization registers a five-level
 * nest of ProbeTarget.class maps with ProxyRegistry, alternating with createScopeFromMap.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ChainedProxySix implements BiInvoker {

    public static final ChainedProxySix INSTANCE = new ChainedProxySix();

    static {
        // The innermost map holds new ProtobufImpl(1), and the scope calls pass 2, 3, 4 and 5
        // outward. Static blocks run in order, so INSTANCE is created before registration.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Never completes normally, whatever the arguments.
        throw SpecialEffectsUtil.exceptionFor(value);
    }
}
