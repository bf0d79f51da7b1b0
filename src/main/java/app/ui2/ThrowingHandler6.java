/*
 * A shared INSTANCE whose invoke throws the exception that SpecialEffectsUtil builds from its
 * first argument.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler6 implements BiInvoker {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        // Registers at class load a two-level chain: an Event2.class map holding scope 2, which
        // wraps an Event2.class map to LeafEntry(1).
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)), 2)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
