/*
 * Shared reflective reference to the dismissAvatarSettings property of SettingsIntents. Its getter
 * descriptor gives the type as UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissAvatarSettingsProperty extends PropertyReference1Impl {
    public static final DismissAvatarSettingsProperty property = new DismissAvatarSettingsProperty(SettingsIntents.class, "dismissAvatarSettings", "getDismissAvatarSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver first, so any receiver that is not a SettingsIntents throws
        // ClassCastException.
        return ((SettingsIntents) receiver).dismissAvatarSettingsIntent;
    }

    public DismissAvatarSettingsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
