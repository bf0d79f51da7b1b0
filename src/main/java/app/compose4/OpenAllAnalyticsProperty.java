/*
 * Kotlin property reference to ScreenIntents.openAllAnalytics, held in the single INSTANCE made
 * from the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAllAnalyticsProperty extends PropertyReference1Impl {
    public static final OpenAllAnalyticsProperty INSTANCE = new OpenAllAnalyticsProperty(ScreenIntents.class, "openAllAnalytics", "getOpenAllAnalytics()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Returns the field from the receiver cast to ScreenIntents.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openAllAnalytics;
    }

    public OpenAllAnalyticsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
