/*
 * Declares the user actions the previous-rankings list screen can raise.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    /**
     * A parameterless intent keyed by the name "navigateBack".
     */
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    /**
     * Only the HasRatingInfo variant is accepted, so rankings without rating info cannot be
     * opened.
     */
    val openRanking: UiIntentFactory1<ChallengePreviousRanking.Success.HasRatingInfo> = intent<ChallengePreviousRanking.Success.HasRatingInfo>("openRanking")
}
