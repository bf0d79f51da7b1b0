/*
 * Singleton accessor whose get returns selectChallengeTypeIntent from a ChallengeUiIntents.
 * ChallengesFeature uses INSTANCE to feed ChallengeSelectSuspendLambda type 0.
 */
package app.actions2;

import f80.a0_2;

public final class SelectChallengeProperty extends a0_2 {
    public static final SelectChallengeProperty INSTANCE = new SelectChallengeProperty(ChallengeUiIntents.class, "selectChallenge", "getSelectChallenge()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectChallengeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).selectChallengeTypeIntent;
    }
}
