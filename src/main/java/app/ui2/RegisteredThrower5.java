/*
 * Singleton BiInvoker whose invoke always throws the exception SpecialEffectsUtil builds from its
 * first argument, ignoring the second.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class RegisteredThrower5 implements BiInvoker {
    public static final RegisteredThrower5 INSTANCE = new RegisteredThrower5();

    static {
        // Runs once at class initialization, after INSTANCE is assigned. ProtobufImpl(1) sits in
        // the innermost ProbeTarget.class map. Each createScopeFromMap call, numbered 2 through 11
        // from inside out, is wrapped in another single-entry map, making eleven maps in all, and
        // ProxyRegistry gets the outermost one.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override // descriptors.BiInvoker
    public final void invoke(Object p1, Object ignored) {
        throw SpecialEffectsUtil.classCastException(p1);
    }
}
