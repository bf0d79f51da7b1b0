/*
 * Shared property reference on SettingsViewState, created with the owner class, name and getter
 * signature, whose get reads the receiver's deleteAccountIntent field.
 */
package app.profile.settings;

public final class DeleteAccountReference extends f80.a0_2 {
    public static final DeleteAccountReference INSTANCE;

    static {
        DeleteAccountReference deleteAccountReference = new DeleteAccountReference(SettingsViewState.class, "deleteAccount", "getDeleteAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = deleteAccountReference;
    }

    public DeleteAccountReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast means any other receiver type throws ClassCastException.
        return ((SettingsViewState) receiver).deleteAccountIntent;
    }

}
