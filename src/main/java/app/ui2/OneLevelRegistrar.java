/*
 * When the class first initializes, it registers ProbeTarget mapped to a single createScopeFromMap
 * layer, tagged 2, around ProtobufImpl(1). invoke always throws the exception SpecialEffectsUtil
 * builds from its first argument.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class OneLevelRegistrar implements BiInvoker {
    public static final OneLevelRegistrar INSTANCE = new OneLevelRegistrar();

    static {
        Class<ProbeTarget> ROOT = ProbeTarget.class;
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ROOT, new ProtobufImpl(1)), 2)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
