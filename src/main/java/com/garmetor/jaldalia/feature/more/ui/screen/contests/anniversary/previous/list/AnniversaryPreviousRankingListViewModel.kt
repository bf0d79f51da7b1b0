/*
 * Shows earlier rankings of an anniversary challenge: the initial state starts a fetch of
 * completed periods, and the fetch task's progress drives the state's loadState, with retry
 * re-running the same fetch. Rankings from the model's completed-challenges flow are stored newest
 * period first. Opening a ranking emits it as the view model's result and makes keepStateOnDetach
 * true; navigating back makes it false again.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = MoreScope::class)
class AnniversaryPreviousRankingListViewModel @Inject constructor(
    @param:Assisted private val challenge: AnniversaryChallenge,
    private val model: MoreModel,
) : BaseViewModel<ViewState, ViewIntents, ChallengePreviousRanking.Success.HasRatingInfo>() {

    /**
     * Backs keepStateOnDetach; starts false and is changed only by the openRanking and
     * navigateBack actions.
     */
    private val _keepStateOnDetach = MutableStateFlow(false)

    private val fetchTask = model.fetchCompletedChallenges
    override val intents = ViewIntents()

    private fun fetchCompletedChallenges() {
        val type = when (challenge.type) {
            ChallengeType.Week -> ChallengePreviousRankingType.Week
            ChallengeType.Month -> ChallengePreviousRankingType.Month
            // Year has no previous-ranking type, so no fetch is started for it.
            ChallengeType.Year -> null
        }
        if (type != null) {
            // An active challenge leaves out its current period: lastPeriodNumber 5 requests
            // periods 1..4, sent as the single entry of a type-to-range map.
            val lastPeriodNumber = when (challenge) {
                is AnniversaryChallenge.Active -> challenge.lastPeriodNumber - 1
                is AnniversaryChallenge.Completed -> challenge.type.numberLastPeriod
            }
            val lastPeriodStartDate = when (challenge) {
                is AnniversaryChallenge.Active -> challenge.lastPeriodStartDate
                is AnniversaryChallenge.Completed -> challenge.endDate.toLocalDate().plusDays(1L)
            }
            fetchTask.start(
                mapOf(type to 1..lastPeriodNumber),
                lastPeriodStartDate,
                false,
            )
        }
    }

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The fetch runs as the side effect of entering the initial state.
        initial = ViewState(challenge) to { fetchCompletedChallenges() }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = false
                navigateBack()
            }
        }
        // The retry error action calls fetchCompletedChallenges, repeating the same type, range
        // and date.
        configureContentLoadTransitions(
            fetchTask,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ fetchCompletedChallenges() }),
        )
        // flowOf emits one type, so flatMapLatest subscribes to one model flow; Year maps to
        // emptyFlow, leaving rankings untouched.
        onEach(
            flowOf(challenge.type).flatMapLatest { type ->
                when (type) {
                    ChallengeType.Week -> model.completedChallenges(ChallengePreviousRankingType.Week)
                    ChallengeType.Month -> model.completedChallenges(ChallengePreviousRankingType.Month)
                    ChallengeType.Year -> emptyFlow()
                }
            },
        ) {
            // Each emission replaces rankings, sorted descending by period, e.g. 1, 3, 2 becomes
            // 3, 2, 1.
            transitionTo { state, ranking ->
                state.copy(rankings = ranking.sortedByDescending { it.periodNumber })
            }
        }
        onEach(intent1(ViewIntents::openRanking)) {
            action { _, _, ranking ->
                _keepStateOnDetach.value = true
                emitResult(ranking)
            }
        }
    }

    /**
     * Reads the flag's current value on every access.
     */
    override val keepStateOnDetach: Boolean
        get() = _keepStateOnDetach.value
}
