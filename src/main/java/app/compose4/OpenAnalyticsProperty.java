/*
 * Kotlin property reference to the openAnalytics field of ScreenIntents, exposed as one INSTANCE
 * built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAnalyticsProperty extends PropertyReference1Impl {
    public static final OpenAnalyticsProperty INSTANCE = new OpenAnalyticsProperty(ScreenIntents.class, "openAnalytics", "getOpenAnalytics()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Plain field read; a receiver that is not a ScreenIntents fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openAnalytics;
    }

    public OpenAnalyticsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
