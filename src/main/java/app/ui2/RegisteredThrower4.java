/*
 * Singleton BiInvoker whose invoke always throws the exception SpecialEffectsUtil builds from its
 * first argument.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class RegisteredThrower4 implements BiInvoker {
    public static final RegisteredThrower4 INSTANCE = new RegisteredThrower4();

    static {
        // Static fields initialize in order, so INSTANCE exists before this runs. The block
        // registers ProtobufImpl(1) wrapped in single-entry ProbeTarget.class maps with scopes 2
        // through 6, innermost first, and ProxyRegistry receives the outermost map.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // descriptors.BiInvoker
    public final void invoke(Object p1, Object ignored) {
        throw SpecialEffectsUtil.classCastException(p1);
    }
}
