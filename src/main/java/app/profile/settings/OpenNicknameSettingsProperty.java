/*
 * Shared reflective reference to the openNicknameSettings property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenNicknameSettingsProperty extends PropertyReference1Impl {
    public static final OpenNicknameSettingsProperty property = new OpenNicknameSettingsProperty(SettingsIntents.class, "openNicknameSettings", "getOpenNicknameSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openNicknameSettingsIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openNicknameSettingsIntent;
    }

    public OpenNicknameSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
