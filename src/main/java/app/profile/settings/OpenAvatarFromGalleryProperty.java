/*
 * Single shared reflective reference to the openAvatarFromGallery property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAvatarFromGalleryProperty extends PropertyReference1Impl {
    public static final OpenAvatarFromGalleryProperty property = new OpenAvatarFromGalleryProperty(SettingsIntents.class, "openAvatarFromGallery", "getOpenAvatarFromGallery()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openAvatarFromGalleryIntent; a receiver of any other type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openAvatarFromGalleryIntent;
    }

    public OpenAvatarFromGalleryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
