/*
 * Declares the screen's two intents: navigateBack with no argument, and openRanking carrying the
 * chosen successful ranking that the view model emits as its result.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.list

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openRanking: UiIntentFactory1<ChallengePreviousRanking.Success> =
        intent<ChallengePreviousRanking.Success>("openRanking")
}
