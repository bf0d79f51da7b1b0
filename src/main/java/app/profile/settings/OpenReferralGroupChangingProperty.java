/*
 * Shared reflective reference to the openReferralGroupChanging property of SettingsIntents. Its
 * descriptor gives the type as UiIntentFactory1.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenReferralGroupChangingProperty extends PropertyReference1Impl {
    public static final OpenReferralGroupChangingProperty property = new OpenReferralGroupChangingProperty(SettingsIntents.class, "openReferralGroupChanging", "getOpenReferralGroupChanging()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openReferralGroupChangingIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openReferralGroupChangingIntent;
    }

    public OpenReferralGroupChangingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
