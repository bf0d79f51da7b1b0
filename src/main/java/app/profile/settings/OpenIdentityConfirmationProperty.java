/*
 * Shared reflective reference to the openIdentityConfirmation property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenIdentityConfirmationProperty extends PropertyReference1Impl {
    public static final OpenIdentityConfirmationProperty property = new OpenIdentityConfirmationProperty(SettingsIntents.class, "openIdentityConfirmation", "getOpenIdentityConfirmation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns its field; a receiver that is not a SettingsIntents
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openIdentityConfirmationIntent;
    }

    public OpenIdentityConfirmationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
