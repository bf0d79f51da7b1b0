/*
 * Shared reflective reference to the openRiskAcceptance property of SettingsIntents. The property
 * is typed UiIntentFactory0.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenRiskAcceptanceProperty extends PropertyReference1Impl {
    public static final OpenRiskAcceptanceProperty property = new OpenRiskAcceptanceProperty(SettingsIntents.class, "openRiskAcceptance", "getOpenRiskAcceptance()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver and returns openRiskAcceptanceIntent; any other receiver type throws
        // ClassCastException.
        return ((SettingsIntents) receiver).openRiskAcceptanceIntent;
    }

    public OpenRiskAcceptanceProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
