/*
 * Property reference to the openAllAnalytics field of InstrumentsIntents, whose getter signature
 * names a zero-argument intent factory. get casts the receiver and returns the field.
 */
package analytics5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAllAnalyticsRef extends PropertyReference1Impl {
    public static final OpenAllAnalyticsRef instance = new OpenAllAnalyticsRef(InstrumentsIntents.class, "openAllAnalytics",
            "getOpenAllAnalytics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenAllAnalyticsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((InstrumentsIntents) p1).openAllAnalytics;
    }
}
