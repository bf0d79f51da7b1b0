/*
 * Declares the intent factories for the account-creation screen, one final field per user action,
 * each created in the constructor from a string key. Every field is obtained through intent0
 * except selectAccountTypeIntent, which is built with intent1.
 */
package app.account2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class CreateAccountIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 topUpIntent;
    public final UiIntentFactory0 doneIntent;
    public final UiIntentFactory0 createRealAccountIntent;
    public final UiIntentFactory0 createDemoAccountIntent;
    public final UiIntentFactory1 selectAccountTypeIntent;

    public final UiIntentFactory0 updateFormIntent;
    public final UiIntentFactory0 openTradingModeDescriptionIntent;


    public CreateAccountIntents() {
        // The holder base must be initialised first, because intent0 and intent1 are inherited
        // from it and are called for every field below.
        super(1, false);
        this.navigateBackIntent = intent0("navigateBack");
        this.topUpIntent = intent0("topUp");
        this.doneIntent = intent0("done");
        this.createRealAccountIntent = intent0("createRealAccount");
        this.createDemoAccountIntent = intent0("createDemoAccount");
        this.selectAccountTypeIntent = intent1("selectAccountType");

        this.updateFormIntent = intent0("updateForm");
        this.openTradingModeDescriptionIntent = intent0("openTradingModeDescription");
    }

}
