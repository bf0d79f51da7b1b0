/*
 * Singleton BiInvoker whose invoke always throws the exception SpecialEffectsUtil builds from the
 * first argument, ignoring the second.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class RegisteredThrowerA implements BiInvoker {
    public static final RegisteredThrowerA INSTANCE = new RegisteredThrowerA();

    static {
        // Runs once after INSTANCE is created and registers ProtobufImpl(1) nested in
        // ProbeTarget.class maps with scopes 2 and 3.
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(ProbeTarget.class, new ProtobufImpl(1)), 2)), 3)));
    }

    @Override // descriptors.BiInvoker
    public final void invoke(Object p1, Object ignored) {
        throw SpecialEffectsUtil.classCastException(p1);
    }
}
