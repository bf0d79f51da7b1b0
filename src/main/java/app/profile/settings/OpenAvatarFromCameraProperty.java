/*
 * Single shared reflective reference to the openAvatarFromCamera property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAvatarFromCameraProperty extends PropertyReference1Impl {
    public static final OpenAvatarFromCameraProperty property = new OpenAvatarFromCameraProperty(SettingsIntents.class, "openAvatarFromCamera", "getOpenAvatarFromCamera()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openAvatarFromCameraIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openAvatarFromCameraIntent;
    }

    public OpenAvatarFromCameraProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
