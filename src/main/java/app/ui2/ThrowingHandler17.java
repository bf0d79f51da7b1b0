/*
 * A shared INSTANCE whose invoke throws the exception built from its first argument, and whose
 * class load registers one Event2.class map holding LeafEntry(1) directly, with no scope levels.
 */
package app.ui2;

import app.animation.SpecialEffectsUtil;
import app.util3.ProxyRegistry;
import descriptors.BiInvoker;

public final class ThrowingHandler17 implements BiInvoker {
    public static final ThrowingHandler17 INSTANCE = new ThrowingHandler17();

    static {
        ProxyRegistry.register(SpecialEffectsUtil.singletonMap(Event2.class, new LeafEntry(1)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw SpecialEffectsUtil.classCastException(obj);
    }
}
