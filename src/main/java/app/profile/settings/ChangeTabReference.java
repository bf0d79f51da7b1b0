/*
 * Shared property reference on SettingsViewState, registered with its owner class, name and getter
 * signature, whose get returns the receiver's changeTabIntent field.
 */
package app.profile.settings;

public final class ChangeTabReference extends f80.a0_2 {
    public static final ChangeTabReference INSTANCE;

    static {
        ChangeTabReference changeTabReference = new ChangeTabReference(SettingsViewState.class, "changeTab", "getChangeTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        INSTANCE = changeTabReference;
    }

    public ChangeTabReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a SettingsViewState fails here with ClassCastException.
        return ((SettingsViewState) receiver).changeTabIntent;
    }

}
