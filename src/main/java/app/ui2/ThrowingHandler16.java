/*
 * A shared INSTANCE whose invoke throws the exception that SpecialEffectsUtil builds from its
 * first argument; the second argument is not read.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler16 implements BiInvoker {
    public static final ThrowingHandler16 INSTANCE = new ThrowingHandler16();

    static {
        // Registers at class load a four-level chain of Event2.class maps, with scopes numbered 4
        // down to 2 wrapping LeafEntry(1).
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, SpecialEffectsUtil.createScopeFromMap(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
