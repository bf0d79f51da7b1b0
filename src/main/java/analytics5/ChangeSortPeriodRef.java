/*
 * Kotlin property reference to InstrumentsIntents.changeSortPeriod. The shared instance carries
 * the getter's name and signature, and get reads the field from its receiver, throwing
 * ClassCastException for any other type.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSortPeriodRef extends PropertyReference1Impl {
    public static final ChangeSortPeriodRef instance = new ChangeSortPeriodRef(InstrumentsIntents.class, "changeSortPeriod",
            "getChangeSortPeriod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeSortPeriodRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).changeSortPeriod;
    }
}
