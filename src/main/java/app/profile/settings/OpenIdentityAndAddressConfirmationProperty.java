/*
 * Shared reflective reference to the openIdentityAndAddressConfirmation property of
 * SettingsIntents. The property is typed UiIntentFactory0. get casts the receiver and returns
 * openIdentityAndAddressConfirmationIntent, so a receiver of any other type throws
 * ClassCastException.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenIdentityAndAddressConfirmationProperty extends PropertyReference1Impl {
    public static final OpenIdentityAndAddressConfirmationProperty property = new OpenIdentityAndAddressConfirmationProperty(SettingsIntents.class, "openIdentityAndAddressConfirmation", "getOpenIdentityAndAddressConfirmation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((SettingsIntents) receiver).openIdentityAndAddressConfirmationIntent;
    }

    public OpenIdentityAndAddressConfirmationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
