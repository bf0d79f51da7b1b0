/*
 * Shared reflective reference to the requestAvatarDeletion property of SettingsIntents. The
 * property is typed UiIntentFactory0. It carries the same name, descriptor and field as
 * RequestAvatarDeletionProperty.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestAvatarDeletionEffectProperty extends PropertyReference1Impl {
    public static final RequestAvatarDeletionEffectProperty property = new RequestAvatarDeletionEffectProperty(SettingsIntents.class, "requestAvatarDeletion", "getRequestAvatarDeletion()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns requestAvatarDeletionIntent.
        return ((SettingsIntents) receiver).requestAvatarDeletionIntent;
    }

    public RequestAvatarDeletionEffectProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
