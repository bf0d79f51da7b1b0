/*
 * Declares the screen's named intents for going back, opening conditions, confirming
 * participation, opening account details and openMore, each created through
 * BaseViewIntents.intent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")

    val openConditions = intent("openConditionsFromDetail")

    val confirmParticipation = intent("confirmParticipation")

    val openAccountDetails = intent("openAccountDetails")

    val openMore = intent("openMore")
}
