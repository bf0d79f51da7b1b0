/*
 * Singleton accessor whose get returns navigateBackIntent from a ChallengeUiIntents.
 * ChallengesFeature passes INSTANCE to intentFlow for back navigation.
 */
package app.actions2;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ChallengeUiIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).navigateBackIntent;
    }
}
