/*
 * Declares the dashboard's user intents as public fields, each created once in the constructor by
 * the inherited intent or paramIntent helper from a string name. DashboardScreen reads this object
 * through getActions and subscribes to several of these intents with intentsOf when it builds its
 * state machine.
 */
package app.actions;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

import app.coroutine.UiIntentFactory1;

public final class DashboardActions extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 openProfile;
    public final UiIntentFactory0 openAllFinancesActions;
    public final UiIntentFactory1 performFinanceAction;
    public final UiIntentFactory0 openReferralProgram;
    public final UiIntentFactory0 openContests;
    public final UiIntentFactory0 openWidgets;
    public final UiIntentFactory0 applicationsAndPartners;
    public final UiIntentFactory0 openSocialNetworks;
    public final UiIntentFactory0 openRateApp;
    public final UiIntentFactory0 resetRateAppData;
    public final UiIntentFactory0 openSocialNetworksAlt;
    public final UiIntentFactory0 openTwentyYearsChallengeDetails;
    public final UiIntentFactory0 openNewYearContent;

    public DashboardActions() {
        // Both constructor arguments go unchanged to MviIntentHolder, which Java initialises
        // before the intent helper calls below run.
        super(1, false);
        this.navigateBack = intent("navigateBack");
        this.openProfile = intent("openProfile");
        this.openAllFinancesActions = intent("openAllFinancesActions");
        // Only this field is created by paramIntent and typed UiIntentFactory1; the other thirteen
        // come from intent and are UiIntentFactory0.
        this.performFinanceAction = paramIntent("performFinanceAction");
        this.openReferralProgram = intent("openReferralProgram");
        this.openContests = intent("openContests");
        this.openWidgets = intent("openWidgets");
        this.applicationsAndPartners = intent("applicationsAndPartners");
        this.openSocialNetworks = intent("openSocialNetworks");
        this.openRateApp = intent("openRateApp");
        this.resetRateAppData = intent("resetRateAppData");
        this.openSocialNetworksAlt = intent("openSocialNetworksAlt");
        this.openTwentyYearsChallengeDetails = intent("openTwentyYearsChallengeDetails");
        this.openNewYearContent = intent("openNewYearContent");
    }
}
