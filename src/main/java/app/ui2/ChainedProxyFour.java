/*
 * Holds a shared INSTANCE whose invoke always throws. Loading the class registers four nested
 * ProbeTarget.class maps with ProxyRegistry, with createScopeFromMap between each level.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ChainedProxyFour implements BiInvoker {

    public static final ChainedProxyFour INSTANCE = new ChainedProxyFour();

    static {
        // Built from the inside out: ProtobufImpl(1) is in the innermost map, and the scope calls
        // take 2, 3 and then 4. INSTANCE already exists when this runs.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object value, Object context) {
        // Always throws the exception built from value; context is unused.
        throw SpecialEffectsUtil.exceptionFor(value);
    }
}
