/*
 * Property reference to SettingsIntents.navigateBack, which SettingsFeature turns into the intent
 * flow handled by ScreenEffectCoroutine; get reads that field from a holder.
 */
package analytics4;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(SettingsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SettingsIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
