/*
 * Declares a screen's user intents as named factories, each created once in the constructor
 * through the MviIntentHolder helpers. Intents without a payload come from noArgIntent as
 * UiIntentFactory0; selectDestination, applyPromoCode, copy, share and selectCardMethod carry one
 * and come from argIntent as UiIntentFactory1. The property classes in this package each read one
 * of these fields from an instance.
 */
package app.card.ui;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

import app.coroutine.UiIntentFactory1;

public final class TransferIntents extends MviIntentHolder {
    /**
     * All 18 fields are final and set once: 13 no-argument factories and 5 that take an argument.
     */
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 changeSource;
    public final UiIntentFactory0 changeDestination;
    public final UiIntentFactory1 selectDestination;
    public final UiIntentFactory0 showAgentInformation;
    public final UiIntentFactory0 showAccountRequisites;
    public final UiIntentFactory0 showCommissionCoveredByCompanyMessage;
    public final UiIntentFactory0 changePromoCode;
    public final UiIntentFactory1 applyPromoCode;
    public final UiIntentFactory1 copy;
    public final UiIntentFactory1 share;
    public final UiIntentFactory0 openProfile;
    public final UiIntentFactory0 verifyProfile;
    public final UiIntentFactory0 changeCardMethod;
    public final UiIntentFactory1 selectCardMethod;
    public final UiIntentFactory0 scanCard;
    public final UiIntentFactory0 submit;
    public final UiIntentFactory0 contactSupport;

    public TransferIntents() {
        super(1, false);
        // Each string equals its field name, and the property classes use the same name; keep them
        // in step when renaming a field.
        this.navigateBack = noArgIntent("navigateBack");
        this.changeSource = noArgIntent("changeSource");
        this.changeDestination = noArgIntent("changeDestination");
        this.selectDestination = argIntent("selectDestination");
        this.showAgentInformation = noArgIntent("showAgentInformation");
        this.showAccountRequisites = noArgIntent("showAccountRequisites");
        this.showCommissionCoveredByCompanyMessage = noArgIntent("showCommissionCoveredByCompanyMessage");
        this.changePromoCode = noArgIntent("changePromoCode");
        this.applyPromoCode = argIntent("applyPromoCode");
        this.copy = argIntent("copy");
        this.share = argIntent("share");
        this.openProfile = noArgIntent("openProfile");
        this.verifyProfile = noArgIntent("verifyProfile");
        this.changeCardMethod = noArgIntent("changeCardMethod");
        this.selectCardMethod = argIntent("selectCardMethod");
        this.scanCard = noArgIntent("scanCard");
        this.submit = noArgIntent("submit");
        this.contactSupport = noArgIntent("contactSupport");
    }
}
