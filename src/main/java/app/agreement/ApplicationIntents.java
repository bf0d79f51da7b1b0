/*
 * Declares the named intents the agreement screen can send: six without arguments, selectReason
 * carrying a YesNoUnknown, and proceedToAgreement.
 */
package app.agreement;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class ApplicationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent = intent("navigateBack"),
    confirmConditionsIntent = intent("confirmConditions"),
    openConditionsIntent = intent("openConditions"),
    resendIntent = intent("resend"),
    submitApplicationIntent = intent("submitApplication"),
    contactSupportIntent = intent("contactSupport");
    /**
     * The only intent with an argument, so the UI must supply a YesNoUnknown answer.
     */
    public final UiIntentFactory1<YesNoUnknown> selectReasonIntent = intentWithArg("selectReason");
    public final UiIntentFactory0 proceedToAgreementIntent = intent("proceedToAgreement");

    public ApplicationIntents() {
        super(1, false);
    }
}
