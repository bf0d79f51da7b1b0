/*
 * Declares each intent the PIN login screen can emit, keyed by a string name; only addDigit
 * carries a payload, the entered digit.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.auth.ui.screen.pin.ViewIntentsWithLogout
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Immutable
class ViewIntents : ViewIntentsWithLogout() {
    /**
     * Overrides the base logout intent; the reset-PIN confirmation dialog fires it on confirm.
     */
    override val confirmLogout: UiIntentFactory0 = intent("confirmLogout")
    val addDigit: UiIntentFactory1<String> = intent<String>("addDigit")
    val resetPin: UiIntentFactory0 = intent("resetPin")
    val removeDigit: UiIntentFactory0 = intent("removeDigit")
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val loginWithBiometry: UiIntentFactory0 = intent("loginWithBiometry")
    val dismissMismatchError: UiIntentFactory0 = intent("dismissMismatchError")
}
