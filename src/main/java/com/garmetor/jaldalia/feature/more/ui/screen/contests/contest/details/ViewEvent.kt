/*
 * Builds one-shot screen view events for the contest details screen, each wrapping composable
 * content in a ScreenViewEvent. One shows the given conditions list, and the other opens a bottom
 * sheet with one participant's details and rating.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.ParticipantDetail
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.contestConditions
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.event.ModalBottomSheet

import ru.evlarex.mvi.event.ScreenViewEvent

fun contestConditionsEvent(conditionCompetitions: List<Condition>): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { contestConditions(conditionCompetitions) }

fun participantDetails(participant: Participant, participantRating: Int): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent {
        ModalBottomSheet {
            // The 16 dp horizontal padding on the detail, together with the spacer after it, gives
            // the sheet content side and bottom margins.
            ParticipantDetail(
                participant = participant,
                participantRating = participantRating,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            VSpacer(16.dp)
        }
    }
