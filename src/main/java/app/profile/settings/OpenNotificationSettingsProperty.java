/*
 * Shared reflective reference to the openNotificationSettings property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenNotificationSettingsProperty extends PropertyReference1Impl {
    public static final OpenNotificationSettingsProperty property = new OpenNotificationSettingsProperty(SettingsIntents.class, "openNotificationSettings", "getOpenNotificationSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openNotificationSettingsIntent; a receiver of another
        // type throws ClassCastException.
        return ((SettingsIntents) receiver).openNotificationSettingsIntent;
    }

    public OpenNotificationSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
