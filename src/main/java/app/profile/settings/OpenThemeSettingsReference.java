/*
 * Shared property reference on SettingsViewState, built once at class load with owner class, name
 * and getter signature, reading the receiver's openThemeSettingsIntent field.
 */
package app.profile.settings;

public final class OpenThemeSettingsReference extends f80.a0_2 {
    public static final OpenThemeSettingsReference INSTANCE;

    static {
        OpenThemeSettingsReference openThemeSettingsReference = new OpenThemeSettingsReference(SettingsViewState.class, "openThemeSettings", "getOpenThemeSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openThemeSettingsReference;
    }

    public OpenThemeSettingsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Other receiver types fail with ClassCastException here.
        return ((SettingsViewState) receiver).openThemeSettingsIntent;
    }

}
