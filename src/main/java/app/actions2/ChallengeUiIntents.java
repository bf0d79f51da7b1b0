/*
 * Holds the screen's named UI intents, each created once in the constructor: intent0 for intents
 * without an argument and intent1 for intents with one. ChallengesFeature turns these fields into
 * flows through property singletons such as SelectTabProperty, each of which reads one field here.
 */
package app.actions2;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class ChallengeUiIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 openAllTermsIntent;
    public final UiIntentFactory1 openSocialNetworkIntent;
    /**
     * Read by SelectChallengeProperty, whose declared name is selectChallenge.
     */
    public final UiIntentFactory1 selectChallengeTypeIntent;
    public final UiIntentFactory1 selectCompletedChallengeIntent;
    public final UiIntentFactory1 selectTabIntent;
    public final UiIntentFactory1 subscribeIntent;

    public ChallengeUiIntents() {
        super(1, false);
        this.navigateBackIntent = intent0("navigateBack");
        this.openAllTermsIntent = intent0("openAllTerms");
        this.subscribeIntent = intent1("subscribe");
        this.openSocialNetworkIntent = intent1("openSocialNetwork");
        this.selectTabIntent = intent1("selectTab");
        this.selectChallengeTypeIntent = intent1("selectChallengeType");
        this.selectCompletedChallengeIntent = intent1("selectCompletedChallenge");
    }
}
