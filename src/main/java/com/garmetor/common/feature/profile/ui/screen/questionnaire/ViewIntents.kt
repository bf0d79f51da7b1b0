/*
 * Declares the questionnaire screen's user intents (back, close, resend and contact support), each
 * registered by name through the base class's intent factory.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import androidx.compose.runtime.Immutable
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

@Immutable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val close: UiIntentFactory0 = intent("close")
    val resend: UiIntentFactory0 = intent("resend")
    val contactSupport: UiIntentFactory0 = intent("contactSupport")
}
