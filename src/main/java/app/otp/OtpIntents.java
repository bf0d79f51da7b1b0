/*
 * Declares the nine intents the OTP screen can send, each created by name through the
 * MviIntentHolder helpers. Only addDigit takes an argument (UiIntentFactory1); the rest take none.
 * Each field has a matching property-reference singleton that OtpViewModel passes to intentFlow.
 */
package app.otp;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class OtpIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory1 addDigit = intentWithArg("addDigit");
    public final UiIntentFactory0 deleteDigit = intent("deleteDigit");
    public final UiIntentFactory0 resendCode = intent("resendCode");
    public final UiIntentFactory0 dismissCodeError = intent("dismissCodeError");
    public final UiIntentFactory0 changeCredentials = intent("changeCredentials");
    public final UiIntentFactory0 skipOtp = intent("skipOtp");
    public final UiIntentFactory0 skipFullRegistration = intent("skipFullRegistration");
    public final UiIntentFactory0 openSupport = intent("openSupport");

    public OtpIntents() {
        super(1, false);
    }
}
