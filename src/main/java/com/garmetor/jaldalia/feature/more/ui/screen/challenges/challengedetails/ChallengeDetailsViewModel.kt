/*
 * Builds the state machine behind a challenge details screen for the injected active challenge.
 * First it blocks until the first current-challenge snapshot arrives and picks the week, month or
 * year part by challenge type. That part seeds the initial state. The machine then keeps the three
 * newest completed rankings in state and turns the back, show-all and open-ranking intents into
 * navigation or results. While the previous-ratings feature flag reports enabled and the state
 * allows it, it asks the model to fetch up to three earlier periods.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import kotlinx.coroutines.ExperimentalCoroutinesApi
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

@ViewModel(MoreScope::class)
@Suppress("LongMethod")
@OptIn(ExperimentalCoroutinesApi::class)
@Stable
class ChallengeDetailsViewModel @Inject constructor(
    @Assisted internal val challenge: Challenge.Active,
    internal val model: MoreModel,
    private val featureManager: FeatureManager,
) : BaseViewModel<ViewState, ViewIntents, ChallengeDetailsResult>() {

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // runBlocking holds the thread that builds the machine until challengeCurrent emits once,
        // so the initial state always has real data.
        val currentPreviousRankings = runBlocking {
            model.challengeCurrent.first().run {
                when (challenge.type) {
                    ChallengeType.Week -> weekChallenge
                    ChallengeType.Month -> monthChallenge
                    ChallengeType.Year -> yearChallenge
                }
            }
        }
        // Example: numberCurrentPeriod 1 gives false and 2 gives true for Week or Month, while
        // Year is always false.
        val canShowPreviousRankings =
            currentPreviousRankings.numberCurrentPeriod > 1 && challenge.type != ChallengeType.Year
        setInitial(
            ViewState(currentPreviousRankings, canShowPreviousRankings) to null,
        )
        on(ViewIntents::navigateBack) {
            action { _, _, _ -> navigateBack() }
        }

        // A one-value flow of the fixed type chooses the ranking source, and because Year maps to
        // emptyFlow, its transition never fires.
        on(
            flowOf(challenge.type).flatMapLatest { type ->
                when (type) {
                    ChallengeType.Week -> model.completedChallenges(ChallengePreviousRankingType.Week)
                    ChallengeType.Month -> model.completedChallenges(ChallengePreviousRankingType.Month)
                    ChallengeType.Year -> emptyFlow()
                }
            },
        ) {
            // Only the three highest period numbers are kept, so periods 1, 4, 2, 5 become 5, 4,
            // 2, and each new emission replaces the list.
            transitionTo { state, previousRankings ->
                state.copy(
                    previousRankings = previousRankings
                        .sortedByDescending { item ->
                            item.periodNumber
                        }
                        .take(3)
                )
            }
        }
        // The result carries the challenge this view model was created with, not a value from
        // state.
        on(ViewIntents::openAllPreviousRankings) {
            action { _, _, _ ->
                emitResult(
                    ChallengeDetailsResult.AllPreviousChallenges(challenge)
                )
            }
        }
        on(ViewIntents::openRanking) {
            // The ranking payload of the intent is passed through unchanged.
            action { _, _, ranking ->
                emitResult(ChallengeDetailsResult.PreviousChallengeDetails(ranking))
            }
        }
        on(
            featureManager.isEnabled(Feature.Cabinet.PreviousChallengeRatings),
        ) {
            // Runs on each value the feature flag flow emits, so a flag turning on later still
            // starts a fetch if the state allows it.
            action { state, _, isEnabled ->
                if (isEnabled && state.previousRankingsVisible) {
                    // Example: period 5 gives 2 until 5, which is 2, 3 and 4. Period 2 gives -1,
                    // raised to 1, so the range is just 1. Period 1 gives 1 until 1, which is
                    // empty.
                    val minVisiblePeriod = currentPreviousRankings.numberCurrentPeriod - 3
                    val fetchedPeriods = minVisiblePeriod.coerceAtLeast(1).until(
                        currentPreviousRankings.numberCurrentPeriod.coerceAtLeast(1)
                    )
                    // Week and Month differ only in the map key passed to the fetch, and Year
                    // starts nothing.
                    when(challenge.type) {
                        ChallengeType.Week -> {
                            model.fetchCompletedChallenges.start(
                                mapOf(ChallengePreviousRankingType.Week to fetchedPeriods),
                                state.challenge.startDate.b(),
                                false,
                            )
                        }
                        ChallengeType.Month -> {
                            model.fetchCompletedChallenges.start(
                                mapOf(ChallengePreviousRankingType.Month to fetchedPeriods),
                                state.challenge.startDate.b(),
                                false,
                            )
                        }
                        ChallengeType.Year -> {
                            // Прошлые рейтинги не отображаются
                        }
                    }
                }
            }
        }
    }
}
