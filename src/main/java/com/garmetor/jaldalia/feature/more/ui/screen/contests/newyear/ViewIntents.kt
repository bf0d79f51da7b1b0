/*
 * Declares the three parameterless intents the New Year screen sends to its view model, each under
 * a string key.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openAllNumbers: UiIntentFactory0 = intent("openAllNumbers")
    val openPromoUrl: UiIntentFactory0 = intent("openPromoUrl")
}
