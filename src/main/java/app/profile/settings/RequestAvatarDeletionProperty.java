/*
 * Shared reflective reference to the requestAvatarDeletion property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestAvatarDeletionProperty extends PropertyReference1Impl {
    public static final RequestAvatarDeletionProperty property = new RequestAvatarDeletionProperty(SettingsIntents.class, "requestAvatarDeletion", "getRequestAvatarDeletion()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns requestAvatarDeletionIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).requestAvatarDeletionIntent;
    }

    public RequestAvatarDeletionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
