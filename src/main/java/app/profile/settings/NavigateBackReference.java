/*
 * Shared property reference on SettingsViewState whose get yields the receiver's
 * navigateBackIntent; the owner class, name and getter signature go to the superclass.
 */
package app.profile.settings;

public final class NavigateBackReference extends f80.a0_2 {
    public static final NavigateBackReference INSTANCE;

    static {
        NavigateBackReference navigateBackReference = new NavigateBackReference(SettingsViewState.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = navigateBackReference;
    }

    public NavigateBackReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Only SettingsViewState receivers are accepted; others throw ClassCastException.
        return ((SettingsViewState) receiver).navigateBackIntent;
    }

}
