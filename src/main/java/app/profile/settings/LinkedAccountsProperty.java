/*
 * Reflective accessor for the openLinkedAccounts intent factory. get reads
 * SettingsIntents.openLinkedAccountsIntent directly, and the shared instance is what
 * SettingsViewModel passes to intentFlow.
 */
package app.profile.settings;

import reflection.PropertyAccessor;

public final class LinkedAccountsProperty extends PropertyAccessor {
    public static final LinkedAccountsProperty property = new LinkedAccountsProperty(SettingsIntents.class, "openLinkedAccounts", "getOpenLinkedAccounts()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public LinkedAccountsProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SettingsIntents) receiver).openLinkedAccountsIntent;
    }
}
