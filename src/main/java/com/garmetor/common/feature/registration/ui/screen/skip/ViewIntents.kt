/*
 * Holds the three parameterless intents the skip screen sends, and the view model's machine maps
 * each one to an emitted stage.
 */
package com.garmetor.common.feature.registration.ui.screen.skip

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val enterDemoMode: UiIntentFactory0 = intent("enterDemoMode")
    val continueRegistration: UiIntentFactory0 = intent("continueRegistration")
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
}
