/*
 * Provides a shared INSTANCE; invoke never returns normally but throws the exception
 * SpecialEffectsUtil.classCastException makes from the first argument, with the second argument
 * unused.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler14 implements BiInvoker {
    public static final ThrowingHandler14 INSTANCE = new ThrowingHandler14();

    static {
        // Class loading registers a six-level chain of singleton maps, each keyed by Event2.class:
        // scopes numbered 6 down to 2 nest around LeafEntry(1).
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
