/*
 * Reads the activate intent field off a SettingsIntents instance; SettingsViewModel passes the
 * shared ACTIVATE_REF to i when it registers the activate handler.
 */
package app.dashboard.state;

import f80.a0_2;

public final class ActivateAccessor extends a0_2 {
    public static final ActivateAccessor ACTIVATE_REF = new ActivateAccessor(SettingsIntents.class, "activate", "getActivate()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when obj is not a SettingsIntents.
        return ((SettingsIntents) obj).activate;
    }

    public ActivateAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
