/*
 * Provides a shared INSTANCE; invoke always ends by throwing the exception
 * SpecialEffectsUtil.classCastException makes from the first argument, and the second argument is
 * unused.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler18 implements BiInvoker {
    public static final ThrowingHandler18 INSTANCE = new ThrowingHandler18();

    static {
        // Class loading registers the deepest chain of this kind shown, seven singleton maps keyed
        // by Event2.class, with scopes numbered 7 down to 2 around LeafEntry(1).
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
