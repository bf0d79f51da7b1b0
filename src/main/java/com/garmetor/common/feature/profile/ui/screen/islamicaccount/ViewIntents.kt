/*
 * Declares the parameterless user intents that the screen sends to its view model, each created by
 * intent under its own string name.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents: BaseViewIntents() {
    /**
     * Also passed to the system back-press handler, so pressing back sends this intent.
     */
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val confirmConditions: UiIntentFactory0 = intent("confirmConditions")
    val openConditions: UiIntentFactory0 = intent("openConditions")
    val resend: UiIntentFactory0 = intent("resend")
    val submitApplication: UiIntentFactory0 = intent("submitApplication")
    val contactSupport: UiIntentFactory0 = intent("contactSupport")
}
