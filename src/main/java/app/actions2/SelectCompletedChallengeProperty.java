/*
 * Singleton accessor whose get returns selectCompletedChallengeIntent from a ChallengeUiIntents.
 * ChallengesFeature routes that flow to ChallengeSelectSuspendLambda type 1 to open completed
 * challenges.
 */
package app.actions2;

import f80.a0_2;

public final class SelectCompletedChallengeProperty extends a0_2 {
    public static final SelectCompletedChallengeProperty INSTANCE = new SelectCompletedChallengeProperty(ChallengeUiIntents.class, "selectCompletedChallenge", "getSelectCompletedChallenge()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectCompletedChallengeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).selectCompletedChallengeIntent;
    }
}
