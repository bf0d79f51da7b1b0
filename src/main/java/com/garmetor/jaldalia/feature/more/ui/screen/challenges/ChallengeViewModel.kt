/*
 * Runs the challenges screen as a state machine over ViewState. It starts loading contests at
 * creation, and each emission of the contest looked up by marker picks one of two paths. An
 * ongoing contest starts loading the challenge info and the current challenge. A completed one
 * trims the tabs and loads the latest ranking of each challenge type. Model flows are copied into
 * state fields, while intents update state, open links or emit ChallengesResult values. Four tasks
 * have their load states and retry actions wired into separate state fields.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import java.time.LocalDate
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.Task3
import ru.evlarex.resources.strRef
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/**
 * Holds the same text that the machine passes literally as the contest marker when it subscribes
 * to the contest flow.
 */
const val CHALLENGE_MARKER = "20-years"

@Stable
@ViewModel(scope = MoreScope::class)
internal class ChallengeViewModel @Inject constructor(
    private val model: MoreModel,
    private val launcher: AppLauncher,
) : BaseViewModel<ViewState, ViewIntents, ChallengesResult>() {

    override val keepStateOnDetach: Boolean = true

    /**
     * Kept in a field so the same task instance is started from both the contest handler and its
     * retry, and observed for completedChallengesLoadState; its arguments are a map from ranking
     * type to the period range to load, a date and a flag.
     */
    private val fetchCompletedChallengesTask: Task3<Map<ChallengePreviousRankingType, IntRange>, LocalDate, Boolean, Unit> =
        model.fetchCompletedChallenges

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Starting fetchContests here drives loadState through the transitions configured at the
        // end of the machine.
        initial = ViewState() to {
            model.fetchContests.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }
        onEach(intent1(ViewIntents::selectTab)) {
            transitionTo { state, tab ->
                state.copy(selectedTab = tab)
            }
        }
        // Both intents reduce to one argument for fetchChallengeNetworkSubLink, the subscribe
        // item's type or the social network's key, so their outcomes share the result handler
        // below.
        onEach(
            merge(
                intent1(ViewIntents::subscribe).map { it.type },
                intent1(ViewIntents::openSocialNetwork).map { it.key },
            )
        ) {
            action { _, _, socialNetwork ->
                model.fetchChallengeNetworkSubLink.start(socialNetwork)
            }
        }
        // Open the fetched social network link or show the error
        onEach(model.fetchChallengeNetworkSubLink.jobFlow.results(false)) {
            action { _, _, result ->
                result.onSuccess { link ->
                    launcher.openWebsite(link.value.strRef())
                }.onFailure { error ->
                    sendViewEvent(Snackbar(message = error.snackBarDescription(), isError = true))
                }
            }
        }
        onEach(intent1(ViewIntents::selectChallenge)) {
            // Ignored until challengeCurrent has loaded; otherwise the chosen type selects the
            // matching week, month or year sub-challenge, whose current period number and start
            // date, converted with toJavaDate, form the Challenge.Active sent as ChallengeDetails.
            action { state, _, challenge ->
                if (state.challengeCurrent != null) {
                    val chal = when (challenge) {
                        ChallengeType.Week -> state.challengeCurrent.weekChallenge
                        ChallengeType.Month -> state.challengeCurrent.monthChallenge
                        ChallengeType.Year -> state.challengeCurrent.yearChallenge
                    }

                    emitResult(
                        ChallengesResult.ChallengeDetails(
                            Challenge.Active(
                                type = challenge,
                                numberCurrentPeriod = chal.numberCurrentPeriod,
                                startDate = chal.startDate.toJavaDate(),
                            )
                        )
                    )
                }
            }
        }
        onEach(intent1(ViewIntents::selectCompletedChallenge)) {
            // Does nothing until a contest is in state. Week and Month emit only the contest's
            // start and end dates, while Year also carries its ranking, so it needs a Year entry
            // in previousChallenges: getValue throws NoSuchElementException when the Year ranking
            // has not loaded successfully.
            action { state, _, challenge ->
                if (state.contest != null) {
                    when (challenge) {
                        ChallengeType.Week,
                        ChallengeType.Month -> emitResult(
                            ChallengesResult.CompletedChallenge(
                                Challenge.Completed(
                                    type = challenge,
                                    startDate = state.contest.startDate,
                                    endDate = state.contest.endDate
                                )
                            )
                        )

                        ChallengeType.Year -> emitResult(
                            ChallengesResult.CompletedChallengeRanking(
                                Challenge.Completed(
                                    type = challenge,
                                    startDate = state.contest.startDate,
                                    endDate = state.contest.endDate
                                ),
                                state.previousChallenges.getValue(challenge),
                            )
                        )
                    }
                }
            }
        }
        // Does nothing until challengeContestUrl has delivered a URL into state.
        onEach(intent0(ViewIntents::openAllTerms)) {
            action { state, _, _ ->
                state.contestUrl?.let { launcher.openWebsite(it.value.strRef()) }
            }
        }

        onEach(model.challengeContestUrl) {
            transitionTo { state, contestUrl ->
                state.copy(contestUrl = contestUrl)
            }
        }
        // Every contest emission rebuilds the tabs and resets selectedTab to the first one: a
        // Completed contest shows only Challenges and Terms, any other status shows every Tab
        // entry in declaration order.
        onEach(model.contest(Contest.Marker("20-years"))) {
            transitionTo { state, contest ->
                val tabs = if (contest.status == Contest.Status.Completed) {
                    listOf(ViewState.Tab.Challenges, ViewState.Tab.Terms)
                } else {
                    ViewState.Tab.entries
                }

                state.copy(
                    contest = contest,
                    tabs = tabs,
                    selectedTab = tabs.first(),
                )
            }
            // A Completed contest requests one period per type, the last one from
            // numberLastPeriod, so the ranges are 51..51, 12..12 and 1..1; any other status starts
            // loading the challenge info and the current challenge instead, whose progress feeds
            // tasksLoadState and challengesLoadState.
            action { _, _, contest ->
                if (contest.status == Contest.Status.Completed) {
                    // Loads challenges results for completed [ChallengeType] challenges
                    fetchCompletedChallengesTask.start(
                        mapOf(
                            ChallengePreviousRankingType.Week to ChallengeType.Week.numberLastPeriod.let { it..it },
                            ChallengePreviousRankingType.Month to ChallengeType.Month.numberLastPeriod.let { it..it },
                            ChallengePreviousRankingType.Year to ChallengeType.Year.numberLastPeriod.let { it..it },
                        ),
                        // rankings are requested up to the day after the contest end date
                        contest.endDate.toJavaDate().plusDays(1),
                        true
                    )
                } else {
                    model.fetchChallenge.start()
                    model.fetchChallengeCurrent.start()
                }
            }
        }

        // selectChallenge intents have an effect only once this has put a current challenge into
        // state.
        onEach(model.challengeCurrent) {
            transitionTo { state, current ->
                state.copy(challengeCurrent = current)
            }
        }
        onEach(model.challenge) {
            transitionTo { state, info ->
                state.copy(challenge = info)
            }
        }
        // Keeps the latest period's ranking of each challenge type if it was loaded successfully
        onEach(
            combine(
                model.completedChallenges(ChallengePreviousRankingType.Week),
                model.completedChallenges(ChallengePreviousRankingType.Month),
                model.completedChallenges(ChallengePreviousRankingType.Year),
            ) { w, m, y ->
                buildMap<ChallengeType, ChallengePreviousRanking.Success> {
                    (w.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)?.let {
                        // The entry with the highest periodNumber decides: if it is not a Success,
                        // or the list is empty, the key is left out even when an earlier period
                        // succeeded.
                        put(ChallengeType.Week, it)
                    }
                    (m.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)?.let {
                        put(ChallengeType.Month, it)
                    }
                    (y.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)?.let {
                        put(ChallengeType.Year, it)
                    }
                }
            }
        ) {
            // combine emits only after all three flows have emitted at least once, so
            // previousChallenges keeps its earlier value until then, and each later emission
            // replaces the whole map.
            transitionTo { state, previousChallenges ->
                state.copy(previousChallenges = previousChallenges)
            }
        }

        // Each of the four calls maps one task's loading progress into its own state field and
        // gives the error content a retry that restarts the same task; this one covers the contest
        // list in loadState.
        configureContentLoadTransitions(
            model.fetchContests,
            { it.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({
                model.fetchContests.start()
            }),
        )
        // Loading of the challenge info, started only for a contest that is not Completed, is
        // reported in tasksLoadState.
        configureContentLoadTransitions(
            model.fetchChallenge,
            { it.tasksLoadState },
            { state, loadState -> state.copy(tasksLoadState = loadState) },
            ErrorActions({
                model.fetchChallenge.start()
            }),
        )
        // Loading of the current challenge is reported in challengesLoadState; selectChallenge
        // depends on its result.
        configureContentLoadTransitions(
            model.fetchChallengeCurrent,
            { it.challengesLoadState },
            { state, loadState -> state.copy(challengesLoadState = loadState) },
            ErrorActions({
                model.fetchChallengeCurrent.start()
            }),
        )
        // Completed rankings report into completedChallengesLoadState; the retry repeats the
        // arguments from the contest handler, so the two map literals must change together.
        configureContentLoadTransitions(
            fetchCompletedChallengesTask,
            { it.completedChallengesLoadState },
            { state, loadState -> state.copy(completedChallengesLoadState = loadState) },
            ErrorActions({
                // The contest is read from the live state at retry time; with no contest in state
                // the retry starts nothing.
                stateFlow.value.contest?.let {
                    // Loads challenges results for completed [ChallengeType] challenges
                    fetchCompletedChallengesTask.start(
                        mapOf(
                            ChallengePreviousRankingType.Week to ChallengeType.Week.numberLastPeriod.let { period -> period..period },
                            ChallengePreviousRankingType.Month to ChallengeType.Month.numberLastPeriod.let { period -> period..period },
                            ChallengePreviousRankingType.Year to ChallengeType.Year.numberLastPeriod.let { period -> period..period },
                        ),
                        // rankings are requested up to the day after the contest end date
                        it.endDate.toJavaDate().plusDays(1),
                        true
                    )
                }
            }),
        )
    }
}
