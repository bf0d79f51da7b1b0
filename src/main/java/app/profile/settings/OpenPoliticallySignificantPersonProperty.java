/*
 * Shared reflective reference to the openPoliticallySignificantPerson property of SettingsIntents.
 * Its getter descriptor gives the type as UiIntentFactory0. get casts the receiver and returns
 * openPoliticallySignificantPersonIntent, so a receiver of any other type throws
 * ClassCastException.
 */
package app.profile.settings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPoliticallySignificantPersonProperty extends PropertyReference1Impl {
    public static final OpenPoliticallySignificantPersonProperty property = new OpenPoliticallySignificantPersonProperty(SettingsIntents.class, "openPoliticallySignificantPerson", "getOpenPoliticallySignificantPerson()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((SettingsIntents) receiver).openPoliticallySignificantPersonIntent;
    }

    public OpenPoliticallySignificantPersonProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
