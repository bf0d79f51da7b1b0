/*
 * Shared property reference on SettingsViewState, created once at class load with its owner class,
 * name and getter signature; get returns the receiver's openUserSessionsIntent field.
 */
package app.profile.settings;

public final class OpenUserSessionsReference extends f80.a0_2 {
    public static final OpenUserSessionsReference INSTANCE;

    static {
        OpenUserSessionsReference openUserSessionsReference = new OpenUserSessionsReference(SettingsViewState.class, "openUserSessions", "getOpenUserSessions()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openUserSessionsReference;
    }

    public OpenUserSessionsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Non-SettingsViewState receivers throw ClassCastException at this cast.
        return ((SettingsViewState) receiver).openUserSessionsIntent;
    }

}
