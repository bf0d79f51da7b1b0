/*
 * Single shared Kotlin property reference that reads the openConditions field of an
 * ApplicationIntents.
 */
package app.agreement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenConditionsProperty extends PropertyReference1Impl {
    public static final OpenConditionsProperty instance = new OpenConditionsProperty(ApplicationIntents.class, "openConditions", "getOpenConditions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenConditionsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Plain field read after the cast; null or a foreign type throws instead of returning a
        // value.
        return ((ApplicationIntents) obj).openConditions;
    }
}
