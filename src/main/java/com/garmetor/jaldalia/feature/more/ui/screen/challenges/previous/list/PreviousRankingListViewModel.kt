/*
 * Drives a screen listing earlier rankings of one challenge: on start it fetches completed periods
 * for the challenge's week or month type, then observes the stored rankings and shows them newest
 * period first. A chosen ranking is emitted as the screen result. Load progress and errors of the
 * fetch task go into the state's loadState, and retry calls the same fetch. A flag set on opening
 * a ranking and cleared on back navigation decides whether state survives detaching. Year
 * challenges neither fetch nor receive rankings.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.list

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.Task3

@ViewModel(scope = MoreScope::class)
@Stable
class PreviousRankingListViewModel @Inject constructor(
    @Assisted private val challenge: Challenge,
    internal val model: MoreModel
) : BaseViewModel<ViewState, ViewIntents, ChallengePreviousRanking.Success>() {

    // Kept only while a ranking is opened from this list
    private val _keepStateOnDetach = MutableStateFlow(false)
    /**
     * Read live on each access, so it reflects whichever of openRanking or navigateBack ran last.
     */
    override val keepStateOnDetach: Boolean
        get() = _keepStateOnDetach.value

    private val fetchTask: Task3<Map<ChallengePreviousRankingType, IntRange>, LocalDate, Boolean, Unit> =
        model.fetchCompletedChallenges

    override fun buildMachine(): Machine<ViewState> = machine {
        // The paired lambda calls fetchCompletedChallenges with the initial state, so loading
        // begins without any intent.
        initial = ViewState(challenge = challenge) to { fetchCompletedChallenges() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = false
                navigateBack()
            }
        }

        configureContentLoadTransitions(
            fetchTask,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ fetchCompletedChallenges() })
        )

        // The source wraps one fixed type, so flatMapLatest subscribes only once; Year maps to an
        // empty flow and rankings keep their initial value.
        onEach(
            flowOf(challenge.type).flatMapLatest { type ->
                when (type) {
                    ChallengeType.Week -> model.completedChallenges(ChallengePreviousRankingType.Week)
                    ChallengeType.Month -> model.completedChallenges(ChallengePreviousRankingType.Month)
                    ChallengeType.Year -> emptyFlow()
                }
            }
        ) {
            // Example: periods arriving as 3, 1, 2 are shown as 3, 2, 1.
            transitionTo { state, rankings ->
                state.copy(rankings = rankings.sortedByDescending { it.periodNumber })
            }
        }

        onEach(intent1(ViewIntents::openRanking)) {
            action { _, _, ranking ->
                _keepStateOnDetach.value = true
                emitResult(ranking)
            }
        }
    }

    private fun fetchCompletedChallenges() {
        val type = when (challenge.type) {
            ChallengeType.Week -> ChallengePreviousRankingType.Week
            ChallengeType.Month -> ChallengePreviousRankingType.Month
            ChallengeType.Year -> return
        }
        // An active challenge leaves out its current period: lastPeriodNumber 5 gives 1..4, and
        // lastPeriodNumber 1 gives the empty range 1..0. A completed one covers every period up to
        // its type's numberLastPeriod.
        val range = when (challenge) {
            is Challenge.Active -> 1..challenge.lastPeriodNumber - 1
            is Challenge.Completed -> 1..challenge.type.numberLastPeriod
        }
        // A completed challenge uses the day after its end date; an active one uses its last
        // period's start date.
        val startDate = when (challenge) {
            is Challenge.Active -> challenge.lastPeriodStartDate
            is Challenge.Completed -> challenge.endDate.toLocalDate().plusDays(1)
        }
        fetchTask.start(mapOf(type to range), startDate, false)
    }
}
