/*
 * Reads the navigateBack intent field off a SettingsIntents instance; SettingsViewModel passes
 * NAVIGATE_BACK_REF to i and attaches the variant 0 ScreenEffectSuspend, which calls j().
 */
package app.dashboard.state;

import f80.a0_2;

public final class NavigateBackAccessor extends a0_2 {
    public static final NavigateBackAccessor NAVIGATE_BACK_REF = new NavigateBackAccessor(SettingsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when obj is not a SettingsIntents.
        return ((SettingsIntents) obj).navigateBack;
    }

    public NavigateBackAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
