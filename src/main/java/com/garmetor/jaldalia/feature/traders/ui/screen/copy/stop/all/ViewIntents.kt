/*
 * Declares the two parameterless intents, going back and stopping all copying, that the view model
 * handles.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val stopAll: UiIntentFactory0 = intent("stopAll")
}
