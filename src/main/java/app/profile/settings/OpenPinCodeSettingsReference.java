/*
 * Shared property reference on SettingsViewState that, given a receiver, returns its
 * openPinCodeSettingsIntent field; owner class, name and getter signature go to the superclass.
 */
package app.profile.settings;

public final class OpenPinCodeSettingsReference extends f80.a0_2 {
    public static final OpenPinCodeSettingsReference INSTANCE;

    static {
        OpenPinCodeSettingsReference openPinCodeSettingsReference = new OpenPinCodeSettingsReference(SettingsViewState.class, "openPinCodeSettings", "getOpenPinCodeSettings()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openPinCodeSettingsReference;
    }

    public OpenPinCodeSettingsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException for receivers that are not SettingsViewState.
        return ((SettingsViewState) receiver).openPinCodeSettingsIntent;
    }

}
