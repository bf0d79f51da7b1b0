/*
 * Builds the screen view events for the contest screen: one shows the contest conditions from a
 * given list, the other shows a participant's details and rating inside a modal bottom sheet.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.ParticipantDetail
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.contestConditions
import com.garmetor.uikit.event.ModalBottomSheet

import ru.evlarex.mvi.event.ScreenViewEvent

/**
 * The list is passed to contestConditions as given, so an empty list is not filtered out here.
 */
fun contestConditionsEvent(conditionCompetitions: List<Condition>): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { contestConditions(conditionCompetitions) }

fun participantDetails(
    participant: Participant,
    participantRating: Int,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent {
    ModalBottomSheet {
        ParticipantDetail(
            participant,
            participantRating,
            Modifier.padding(horizontal = 16.dp),
        )
        // Leaves 16 dp of space below the details inside the sheet.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
