/*
 * A shared INSTANCE whose invoke throws the exception that SpecialEffectsUtil builds from its
 * first argument; the second argument is ignored.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler42 implements BiInvoker {
    public static final ThrowingHandler42 INSTANCE = new ThrowingHandler42();

    static {
        // When the class loads, it registers three nested Event2.class maps, with scope levels 3
        // and 2 around LeafEntry(1).
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
