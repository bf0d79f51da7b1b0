/*
 * Shared reflective reference to the openTimeZoneSettings property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenTimeZoneSettingsProperty extends PropertyReference1Impl {
    public static final OpenTimeZoneSettingsProperty property = new OpenTimeZoneSettingsProperty(SettingsIntents.class, "openTimeZoneSettings", "getOpenTimeZoneSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openTimeZoneSettingsIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openTimeZoneSettingsIntent;
    }

    public OpenTimeZoneSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
