/*
 * Shared property reference on SettingsViewState; the owner class, name and getter signature are
 * handed to the superclass, and get returns the receiver's openPasswordChangingIntent field.
 */
package app.profile.settings;

public final class OpenPasswordChangingReference extends f80.a0_2 {
    public static final OpenPasswordChangingReference INSTANCE;

    static {
        OpenPasswordChangingReference openPasswordChangingReference = new OpenPasswordChangingReference(SettingsViewState.class, "openPasswordChanging", "getOpenPasswordChanging()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        INSTANCE = openPasswordChangingReference;
    }

    public OpenPasswordChangingReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of another type throws ClassCastException at this cast.
        return ((SettingsViewState) receiver).openPasswordChangingIntent;
    }

}
