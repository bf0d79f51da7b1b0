/*
 * Declares the actions the screen can send, each a parameterless intent factory created through
 * the base class's intent helper under its own string name.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {
    /**
     * None of these factories takes arguments, so each action carries no data.
     */
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val loginWithGoogle: UiIntentFactory0 = intent("loginWithGoogle")
    val loginWithFacebook: UiIntentFactory0 = intent("loginWithFacebook")
    val confirmPartnershipAgreement: UiIntentFactory0 = intent("confirmPartnershipAgreement")
    val recoverPassword: UiIntentFactory0 = intent("recoverPassword")
    val register: UiIntentFactory0 = intent("register")
}
