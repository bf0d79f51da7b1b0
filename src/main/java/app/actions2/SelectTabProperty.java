/*
 * Singleton accessor whose get returns selectTabIntent from a ChallengeUiIntents.
 * ChallengesFeature feeds this flow into a reducer-only holder.
 */
package app.actions2;

import f80.a0_2;

public final class SelectTabProperty extends a0_2 {
    public static final SelectTabProperty INSTANCE = new SelectTabProperty(ChallengeUiIntents.class, "selectTab", "getSelectTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectTabProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).selectTabIntent;
    }
}
