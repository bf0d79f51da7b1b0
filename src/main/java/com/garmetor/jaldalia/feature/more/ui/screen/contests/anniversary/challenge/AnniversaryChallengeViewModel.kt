/*
 * Builds the state machine behind the anniversary challenge screen for one week, month or year
 * challenge. It first reads the current challenge data and chooses the initial state from it. Once
 * running, it keeps the three latest completed rankings in state and turns user intents into
 * navigation or screen results. When the previous-ratings feature flag is on, it also starts a
 * fetch of earlier periods. Year challenges never show or fetch previous rankings.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = MoreScope::class)
class AnniversaryChallengeViewModel @Inject constructor(
    @Assisted private val challenge: AnniversaryChallenge.Active,
    private val model: MoreModel,
    private val featureManager: FeatureManager,
) : BaseViewModel<ViewState, ViewIntents, AnniversaryChallengeResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // runBlocking holds the thread until model.challengeCurrent emits once, so the initial
        // state always starts with real challenge data; if that flow never emits, machine building
        // never finishes.
        val currentChallenge = runBlocking {
            val current = model.challengeCurrent.first()
            when (challenge.type) {
                ChallengeType.Week -> current.weekChallenge
                ChallengeType.Month -> current.monthChallenge
                ChallengeType.Year -> current.yearChallenge
            }
        }
        // Previous rankings are visible only for week or month challenges that are past period 1;
        // for example, a week challenge in period 1 gets false, and one in period 2 gets true.
        initial = ViewState(
            challenge = currentChallenge,
            previousRankingsVisible = challenge.type != ChallengeType.Year &&
                currentChallenge.numberCurrentPeriod > 1,
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // flowOf emits the type just once, so flatMapLatest sets up a single subscription; Year
        // maps to emptyFlow, which leaves previousRankings as its initial value.
        onEach(
            flowOf(challenge.type).flatMapLatest { type ->
                when (type) {
                    ChallengeType.Week -> model.completedChallenges(ChallengePreviousRankingType.Week)
                    ChallengeType.Month -> model.completedChallenges(ChallengePreviousRankingType.Month)
                    ChallengeType.Year -> emptyFlow()
                }
            }
        ) {
            // Only the three most recent completed periods are shown
            transitionTo { state, rankings ->
                state.copy(
                    previousRankings = rankings
                        .sortedByDescending { it.periodNumber }
                        .take(3),
                )
            }
        }

        // The result carries the challenge passed to the constructor, not the refreshed one held
        // in state.
        onEach(intent0(ViewIntents::openAllPreviousRankings)) {
            action { _, _, _ ->
                emitResult(AnniversaryChallengeResult.AllPrevious(challenge))
            }
        }

        onEach(intent1(ViewIntents::openRanking)) {
            action { _, _, info ->
                emitResult(AnniversaryChallengeResult.Previous(info))
            }
        }

        // The fetch starts again on each value this flag flow emits while it is true and rankings
        // are visible.
        onEach(featureManager.isEnabled(Feature.Cabinet.PreviousChallengeRatings)) {
            // The period range has an exclusive upper bound: period 5 gives 2 until 5, which is 2,
            // 3 and 4; period 2 gives just 1.
            action { state, _, isFeatureEnabled ->
                if (isFeatureEnabled && state.previousRankingsVisible) {
                    // Up to three periods preceding the current one
                    val numbers = currentChallenge.run {
                        (numberCurrentPeriod - 3).coerceAtLeast(1) until
                            (numberCurrentPeriod.coerceAtLeast(1))
                    }
                    // The Year branch is only for exhaustiveness, because previousRankingsVisible
                    // is already false for Year.
                    when (challenge.type) {
                        ChallengeType.Week -> model.fetchCompletedChallenges.start(
                            mapOf(ChallengePreviousRankingType.Week to numbers),
                            state.challenge.startDate.toLocalDate(),
                            false,
                        )

                        ChallengeType.Month -> model.fetchCompletedChallenges.start(
                            mapOf(ChallengePreviousRankingType.Month to numbers),
                            state.challenge.startDate.toLocalDate(),
                            false,
                        )

                        ChallengeType.Year -> Unit
                    }
                }
            }
        }
    }

}
