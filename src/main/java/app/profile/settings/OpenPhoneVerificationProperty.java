/*
 * Shared reflective reference to the openPhoneVerification property of SettingsIntents. The
 * property is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPhoneVerificationProperty extends PropertyReference1Impl {
    public static final OpenPhoneVerificationProperty property = new OpenPhoneVerificationProperty(SettingsIntents.class, "openPhoneVerification", "getOpenPhoneVerification()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openPhoneVerificationIntent; any other receiver type
        // throws ClassCastException.
        return ((SettingsIntents) receiver).openPhoneVerificationIntent;
    }

    public OpenPhoneVerificationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
