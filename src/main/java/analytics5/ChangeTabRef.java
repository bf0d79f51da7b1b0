/*
 * Property reference to InstrumentsIntents.changeTab. get casts its receiver and returns that
 * field, and the static instance, built with the getter's signature, is the one to reuse.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTabRef extends PropertyReference1Impl {
    public static final ChangeTabRef instance = new ChangeTabRef(InstrumentsIntents.class, "changeTab",
            "getChangeTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTabRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).changeTab;
    }
}
