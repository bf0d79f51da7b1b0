/*
 * When the class first initializes, it registers ProbeTarget mapped to ProtobufImpl(1) nested in
 * three createScopeFromMap layers. invoke always throws the exception built from its first
 * argument.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThreeLevelRegistrar implements BiInvoker {
    public static final ThreeLevelRegistrar INSTANCE = new ThreeLevelRegistrar();

    static {
        Class<ProbeTarget> ROOT = ProbeTarget.class;
        // Built from the inside out: ProtobufImpl(1) is keyed by ROOT and wrapped with 2, then
        // re-keyed and wrapped with 3 and then 4.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT, new ProtobufImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
