/*
 * Holds one intent factory per withdrawal-screen event, each created after super(1, false) by
 * calling j for UiIntentFactory0 fields or k for UiIntentFactory1 fields, with the field's own
 * name. The property accessor classes in this package read these fields, and the action factories
 * take them from here.
 */
package app.feature;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class WithdrawalIntents extends de.l
{
    /**
     * Java runs these field initializers after the super call and before the rest of the
     * constructor body. So j and k are called for navigateBack through showAccountRequisites
     * first, then for "next", copy and the remaining names in body order.
     */
    public final UiIntentFactory0 navigateBack = this.j("navigateBack");
    public final UiIntentFactory0 changeSource = this.j("changeSource");
    public final UiIntentFactory0 changeDestination = this.j("changeDestination");
    public final UiIntentFactory1 selectSource = this.k("selectSource");
    public final UiIntentFactory0 showAgentInformation = this.j("showAgentInformation");
    public final UiIntentFactory0 showAccountRequisites = this.j("showAccountRequisites");
    public final UiIntentFactory1 copy;
    public final UiIntentFactory1 share;
    public final UiIntentFactory0 openProfile;
    public final UiIntentFactory1 replenishMethod;
    public final UiIntentFactory0 verifyCard;
    public final UiIntentFactory0 verifyProfile;
    public final UiIntentFactory1 addWallet;
    public final UiIntentFactory0 changeCardMethod;
    public final UiIntentFactory1 selectCardMethod;
    public final UiIntentFactory0 contactSupport;
    public final UiIntentFactory0 checkCondition;
    public final UiIntentFactory0 submitWithdrawal;
    
    public WithdrawalIntents() {
        super(1, false);
        // registered, but not kept in a field
        this.j("next");
        // Each name passed to j or k matches the field name and the name given to the matching
        // property accessor.
        this.copy = this.k("copy");
        this.share = this.k("share");
        this.openProfile = this.j("openProfile");
        this.replenishMethod = this.k("replenishMethod");
        this.verifyCard = this.j("verifyCard");
        this.verifyProfile = this.j("verifyProfile");
        this.addWallet = this.k("addWallet");
        this.changeCardMethod = this.j("changeCardMethod");
        this.selectCardMethod = this.k("selectCardMethod");
        this.contactSupport = this.j("contactSupport");
        this.checkCondition = this.j("checkCondition");
        this.submitWithdrawal = this.j("submitWithdrawal");
    }
}
