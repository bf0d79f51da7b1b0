/*
 * When the class first initializes, it registers one ProbeTarget entry whose value wraps
 * ProtobufImpl(1) in four createScopeFromMap layers. Its invoke always throws instead of
 * returning.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class FourLevelAltRegistrar implements BiInvoker {
    public static final FourLevelAltRegistrar INSTANCE = new FourLevelAltRegistrar();

    static {
        Class<ProbeTarget> ROOT = ProbeTarget.class;
        // The nesting is built from the inside out: ProtobufImpl(1) is keyed by ROOT and wrapped
        // with 2, then re-keyed and wrapped with 3, 4 and finally 5. ROOT and ProbeTarget.class
        // are the same Class object.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT,
                SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT, new ProtobufImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
