/*
 * Shared property reference on SettingsViewState, passing owner class, name and getter signature
 * to its superclass; get returns the receiver's openAuthenticationIntent field.
 */
package app.profile.settings;

public final class OpenAuthenticationReference extends f80.a0_2 {
    public static final OpenAuthenticationReference INSTANCE;

    static {
        OpenAuthenticationReference openAuthenticationReference = new OpenAuthenticationReference(SettingsViewState.class, "openAuthentication", "getOpenAuthentication()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openAuthenticationReference;
    }

    public OpenAuthenticationReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SettingsViewState throws ClassCastException here.
        return ((SettingsViewState) receiver).openAuthenticationIntent;
    }

}
