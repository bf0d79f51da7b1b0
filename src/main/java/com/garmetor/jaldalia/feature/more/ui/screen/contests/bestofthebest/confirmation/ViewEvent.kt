/*
 * Wraps two contest components as screen view events that receive a ViewIntents instance when
 * shown; only the confirmation event uses it.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.contestConditions
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.successfulConfirmation

import java.time.LocalDateTime

import ru.evlarex.mvi.event.ScreenViewEvent

fun contestConditionsEvent(conditionCompetitions: List<Condition>): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { _ -> contestConditions(conditionCompetitions) }

/**
 * Passes the openMore and openAccountDetails factories, then the contest start, to
 * successfulConfirmation in that order.
 */
fun successfulConfirmationOfParticipation(
    contestStart: LocalDateTime
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    successfulConfirmation(intents.openMore, intents.openAccountDetails, contestStart)
}
