/*
 * Shared reflective reference to the openAvatarSettings property of SettingsIntents. The property
 * is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAvatarSettingsProperty extends PropertyReference1Impl {
    public static final OpenAvatarSettingsProperty property = new OpenAvatarSettingsProperty(SettingsIntents.class, "openAvatarSettings", "getOpenAvatarSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The cast comes before the field read, so a receiver of the wrong type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).openAvatarSettingsIntent;
    }

    public OpenAvatarSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
