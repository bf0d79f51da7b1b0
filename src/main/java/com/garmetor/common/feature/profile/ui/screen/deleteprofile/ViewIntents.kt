/*
 * Declares the three parameterless intents the view model reacts to, each with a string key
 * identical to its property name.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
        val navigateBack: UiIntentFactory0 = intent("navigateBack")
        val sendDeletionRequest: UiIntentFactory0 = intent("sendDeletionRequest")
        val toggleDeletionConfirmation: UiIntentFactory0 = intent("toggleDeletionConfirmation")
}
