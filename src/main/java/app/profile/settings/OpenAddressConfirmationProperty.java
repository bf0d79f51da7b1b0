/*
 * Shared reflective reference to the openAddressConfirmation property of SettingsIntents. Its
 * getter descriptor gives the type as UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAddressConfirmationProperty extends PropertyReference1Impl {
    public static final OpenAddressConfirmationProperty property = new OpenAddressConfirmationProperty(SettingsIntents.class, "openAddressConfirmation", "getOpenAddressConfirmation()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly after a cast; a receiver of another type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).openAddressConfirmationIntent;
    }

    public OpenAddressConfirmationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
