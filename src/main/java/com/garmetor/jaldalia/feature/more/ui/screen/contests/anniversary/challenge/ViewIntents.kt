/*
 * Declares the user actions the challenge screen can raise, each built by the base class's intent
 * helper under a string key.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    /**
     * Carries the chosen ranking, limited to rankings that have rating info.
     */
    val openRanking: UiIntentFactory1<ChallengePreviousRanking.Success.HasRatingInfo> =
        intent<ChallengePreviousRanking.Success.HasRatingInfo>("openRanking")

    val openAllPreviousRankings: UiIntentFactory0 = intent("openAllPreviousRankings")
}
