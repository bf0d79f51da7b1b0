/*
 * Builds one-off screen view events for the confirmation screen. One shows the list of contest
 * conditions. The other shows the successful-confirmation content with the contest start time. Its
 * two buttons are wired to the openMore and openAccountDetails intents, so clicks go back to the
 * view model as intents.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.contestConditions
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.successfulConfirmation

import java.time.LocalDateTime

import ru.evlarex.mvi.event.ScreenViewEvent

internal fun contestConditionsEvent(
    conditionCompetitions: List<Condition>,
): ScreenViewEvent<ViewIntents> {
    return ScreenViewEvent {
        contestConditions(
            conditionCompetitions,
        )
    }
}

internal fun successfulConfirmationOfParticipation(
    contestStart: LocalDateTime,
): ScreenViewEvent<ViewIntents> {
    return ScreenViewEvent { intents ->
        successfulConfirmation(
            onClickToMore = intents.openMore,
            onTransferFunds = intents.openAccountDetails,
            contestStart = contestStart
        )
    }
}
