/*
 * Declares the challenge details screen's user intents as factories built by
 * BaseViewIntents.intent; each string name identifies one intent, and the factory type shows how
 * many arguments it takes.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

internal class ViewIntents : BaseViewIntents() {

    /**
     * Takes no argument; ChallengeDetailsBackAction uses it as the back button's click handler.
     */
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    /**
     * Takes one Success ranking, the same type that PreviousChallengeDetails carries.
     */
    val openRanking: UiIntentFactory1<ChallengePreviousRanking.Success> =
        intent<ChallengePreviousRanking.Success>("openRanking")

    val openAllPreviousRankings: UiIntentFactory0 = intent("openAllPreviousRankings")
}
