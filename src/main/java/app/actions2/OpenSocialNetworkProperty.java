/*
 * Singleton accessor whose get returns openSocialNetworkIntent from a ChallengeUiIntents.
 * ChallengesFeature feeds it, through CollectorFlow 7, into the holder it shares with subscribe.
 */
package app.actions2;

import f80.a0_2;

public final class OpenSocialNetworkProperty extends a0_2 {
    public static final OpenSocialNetworkProperty INSTANCE = new OpenSocialNetworkProperty(ChallengeUiIntents.class, "openSocialNetwork", "getOpenSocialNetwork()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenSocialNetworkProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).openSocialNetworkIntent;
    }
}
