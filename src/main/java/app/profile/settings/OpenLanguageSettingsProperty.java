/*
 * Shared reflective reference to the openLanguageSettings property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenLanguageSettingsProperty extends PropertyReference1Impl {
    public static final OpenLanguageSettingsProperty property = new OpenLanguageSettingsProperty(SettingsIntents.class, "openLanguageSettings", "getOpenLanguageSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openLanguageSettingsIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openLanguageSettingsIntent;
    }

    public OpenLanguageSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
