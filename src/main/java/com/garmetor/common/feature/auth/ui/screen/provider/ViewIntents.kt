/*
 * Parameterless intents matched by the view model: retry restarts login and navigateBack leaves.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val retry: UiIntentFactory0 = intent("retry")
}
