package com.garmetor.common.feature.otp.ui

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

/**
 * Intents of the OTP screen; addDigit carries the digit that the numeric keyboard sends.
 */
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val addDigit: UiIntentFactory1<String> = intent<String>("addDigit")
    val deleteDigit: UiIntentFactory0 = intent("deleteDigit")
    val resendCode: UiIntentFactory0 = intent("resendCode")
    val dismissCodeError: UiIntentFactory0 = intent("dismissCodeError")
    val changeCredentials: UiIntentFactory0 = intent("changeCredentials")
    val skipOtp: UiIntentFactory0 = intent("skipOtp")
    val skipFullRegistration: UiIntentFactory0 = intent("skipFullRegistration")
    val openSupport: UiIntentFactory0 = intent("openSupport")
}
