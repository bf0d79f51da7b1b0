/*
 * The static initializer runs once, when the class is first touched, for example through INSTANCE.
 * It registers ProbeTarget with a value nested four scope layers deep. invoke always throws the
 * exception derived from obj.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class FourLevelRegistrar implements BiInvoker {
    public static final FourLevelRegistrar INSTANCE = new FourLevelRegistrar();

    static {
        Class<ProbeTarget> ROOT = ProbeTarget.class;
        // Read from the innermost call outward: ProtobufImpl(1) under ROOT is wrapped with 2, and
        // each enclosing layer re-keys the result under ROOT with 3, 4 and then 5.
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
