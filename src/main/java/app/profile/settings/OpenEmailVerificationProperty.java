/*
 * Shared reflective reference to the openEmailVerification property of SettingsIntents. Its getter
 * descriptor gives the type as UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenEmailVerificationProperty extends PropertyReference1Impl {
    public static final OpenEmailVerificationProperty property = new OpenEmailVerificationProperty(SettingsIntents.class, "openEmailVerification", "getOpenEmailVerification()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns its field; a receiver of another type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).openEmailVerificationIntent;
    }

    public OpenEmailVerificationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
