/*
 * Singleton accessor whose get returns subscribeIntent from a ChallengeUiIntents.
 * ChallengesFeature wraps the flow in CollectorFlow 6 alongside openSocialNetwork.
 */
package app.actions2;

import f80.a0_2;

public final class SubscribeProperty extends a0_2 {
    public static final SubscribeProperty INSTANCE = new SubscribeProperty(ChallengeUiIntents.class, "subscribe", "getSubscribe()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SubscribeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChallengeUiIntents) obj).subscribeIntent;
    }
}
