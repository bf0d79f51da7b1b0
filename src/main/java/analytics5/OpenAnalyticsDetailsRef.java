/*
 * Property reference reading openAnalyticsDetails from InstrumentsIntents. get casts its single
 * argument to that class, so passing anything else throws ClassCastException; the static instance
 * is meant to be shared.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAnalyticsDetailsRef extends PropertyReference1Impl {
    public static final OpenAnalyticsDetailsRef instance = new OpenAnalyticsDetailsRef(InstrumentsIntents.class, "openAnalyticsDetails",
            "getOpenAnalyticsDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenAnalyticsDetailsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).openAnalyticsDetails;
    }
}
