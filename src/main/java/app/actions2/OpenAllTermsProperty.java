/*
 * Singleton accessor whose get returns openAllTermsIntent from a ChallengeUiIntents.
 * ChallengesFeature uses INSTANCE to drive its open-all-terms action.
 */
package app.actions2;

import f80.a0_2;

public final class OpenAllTermsProperty extends a0_2 {
    public static final OpenAllTermsProperty INSTANCE = new OpenAllTermsProperty(ChallengeUiIntents.class, "openAllTerms", "getOpenAllTerms()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenAllTermsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).openAllTermsIntent;
    }
}
