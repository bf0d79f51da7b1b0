/*
 * Drives the anniversary contest screen as a state machine built from intents and model flows.
 * When the machine is built it starts the contests fetch; each anniversary contest emission then
 * sets the tabs and starts either the completed-ranking fetch or the task and current-challenge
 * fetches. Model flows are copied into ViewState by transitions. User intents switch tabs, open
 * links or emit results. Each of the four fetch tasks is bound to its own load-state field and a
 * retry action. Subscribe and social-network intents share one link fetch, whose results open the
 * browser or show a snackbar.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.strRef

@ViewModel(MoreScope::class)
@Stable
class AnniversaryViewModel @Inject constructor(
  private val model: MoreModel,
  private val launcher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, AnniversaryResult>() {

  override val keepStateOnDetach: Boolean = true

  /**
   * Kept in a field because three places use this same task: the contest transition starts it, the
   * load-state wiring observes it, and the retry action restarts it.
   */
  private val fetchCompletedChallengesTask = model.fetchCompletedChallenges

  override val intents = ViewIntents()

  override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
    // Only the contests fetch starts with the machine; every other fetch here starts from a later
    // event or a retry.
    initial = ViewState() to { model.fetchContests.start() }

    onEach(intent0(ViewIntents::navigateBack)) {
      action { _, _, _ -> navigateBack() }
    }
    // Tabs

    onEach(intent1(ViewIntents::selectTab)) {
      transitionTo { state, tab -> state.copy(currentTab = tab) }
    }

    // Both intents are merged into one stream, so subscribing and opening a social network start
    // the same sub-link fetch, with the type or the key as its argument.
    onEach(
      merge(
        intent1(ViewIntents::subscribe).map { it.type },
        intent1(ViewIntents::openSocialNetwork).map { it.key }
      )
    ) {
      action { _, _, type ->
        model.fetchAnniversaryNetworkSubLink.start(type)
      }
    }

    val fetchAnniversaryNetworkSubLinkResults = model.fetchAnniversaryNetworkSubLink
      .jobFlow.results(false)

    // Handles every result of the sub-link fetch, whichever intent started it. Ok opens the
    // returned link in the browser, and Err shows an error snackbar.
    onEach(fetchAnniversaryNetworkSubLinkResults) {
      action { _, _, result ->
        if (result is Ok) launcher.openWebsite(strRef(result.value.value))
        if (result is Err) sendViewEvent(Snackbar(result.error.snackBarDescription(), isError = true))
      }
    }

    // Challenge

    onEach(intent1(ViewIntents::selectChallenge)) {
      action { state, _, type ->
        val challengeCurrent = state.challengeCurrent ?: return@action
        // For example, Month reads monthChallenge, so the emitted Active challenge carries the
        // month's current period number and its start date.
        val challengeCurrentType = when (type) {
          ChallengeType.Week -> challengeCurrent.weekChallenge
          ChallengeType.Month -> challengeCurrent.monthChallenge
          ChallengeType.Year -> challengeCurrent.yearChallenge
        }
        emitResult(
          AnniversaryResult.Challenge(
            AnniversaryChallenge.Active(
              type = type,
              lastPeriodNumber = challengeCurrentType.numberCurrentPeriod,
              lastPeriodStartDate = challengeCurrentType.startDate.toLocalDate()
            )
          )
        )
      }
    }

    onEach(intent1(ViewIntents::selectCompletedChallenge)) {
      action { state, _, type ->
        val contest = state.contest ?: return@action
        when (type) {
          ChallengeType.Week, ChallengeType.Month -> emitResult(
            AnniversaryResult.CompletedChallenge(
              challenge = AnniversaryChallenge.Completed(type, contest.startDate, contest.endDate)
            )
          )

          // Only Year carries a ranking. getValue needs a Year key in previousChallenges, and that
          // key exists only after a successful Year ranking has been combined into state.
          ChallengeType.Year -> emitResult(
            AnniversaryResult.CompletedChallengeRanking(
              challenge = AnniversaryChallenge.Completed(type, contest.startDate, contest.endDate),
              ranking = state.previousChallenges.getValue(type)
            )
          )
        }
      }
    }

    // Terms

    onEach(intent0(ViewIntents::openAllTerms)) {
      action { state, _, _ ->
        val contestUrl = state.contestUrl ?: return@action
        launcher.openWebsite(strRef(contestUrl.value))
      }
    }

    onEach(model.challengeContestUrl) {
      transitionTo { state, url ->
        state.copy(contestUrl = url)
      }
    }

    onEach(model.anniversaryContest) {
      transitionTo { state, anniversaryContest ->
        val tabs = when (anniversaryContest.status) {
          Contest.Status.Completed -> listOf(ViewState.Tab.Challenges, ViewState.Tab.Terms)
          else -> ViewState.Tab.entries
        }
        state.copy(contest = anniversaryContest, tabs = tabs, currentTab = tabs.first())
      }
      action { _, _, anniversary ->
        if (anniversary.status == Contest.Status.Completed) {
          // Requests exactly one period per type, the range n..n built from numberLastPeriod; for
          // example, 4 gives 4..4. The date is the day after the contest end date.
          fetchCompletedChallengesTask.start(
            mapOf(
              ChallengePreviousRankingType.Week to ChallengeType.Week.numberLastPeriod.let { IntRange(it, it) },
              ChallengePreviousRankingType.Month to ChallengeType.Month.numberLastPeriod.let { IntRange(it, it) },
              ChallengePreviousRankingType.Year to ChallengeType.Year.numberLastPeriod.let { IntRange(it, it) }
            ),
            anniversary.endDate.toLocalDate().plusDays(1),
            true
          )
        } else {
          // An active contest loads its tasks and its current challenge instead of rankings.
          model.fetchAnniversaryChallenge.start()
          model.fetchAnniversaryChallengeCurrent.start()
        }
      }
    }

    // Challenge section

    onEach(model.challengeCurrent) {
      transitionTo { state, challengeCurrent ->
        state.copy(challengeCurrent = challengeCurrent)
      }
    }

    onEach(model.challenge) {
      transitionTo { state, challenge ->
        state.copy(tasks = challenge)
      }
    }

    // Completed Challenge section

    // Keeps the latest successful ranking (highest period number) per challenge type
    val completedChallenges = combine(
      model.completedChallenges(ChallengePreviousRankingType.Week),
      model.completedChallenges(ChallengePreviousRankingType.Month),
      model.completedChallenges(ChallengePreviousRankingType.Year)
    ) { week, month, year ->
      buildMap<ChallengeType, ChallengePreviousRanking.Success> {
        (week.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)
          ?.let { put(ChallengeType.Week, it) }
        (month.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)
          ?.let { put(ChallengeType.Month, it) }
        (year.maxByOrNull { it.periodNumber } as? ChallengePreviousRanking.Success)
          ?.let { put(ChallengeType.Year, it) }
      }
    }
    // combine emits only after all three flows have emitted. A type whose highest-period entry is
    // not a Success is left out, rather than falling back to an earlier period. For example, Week
    // entries for period 3 (Success) and period 4 (not Success) give no Week key.
    onEach(completedChallenges) {
      transitionTo { state, previousChallenges ->
        state.copy(previousChallenges = previousChallenges)
      }
    }

    // Each call binds a task to one load-state field in ViewState and to a retry that restarts
    // that same task.
    configureContentLoadTransitions(
      model.fetchContests,
      { it.loadState },
      { state, loadState -> state.copy(loadState = loadState) },
      ErrorActions({ model.fetchContests.start() })
    )

    configureContentLoadTransitions(
      model.fetchAnniversaryChallenge,
      { it.tasksLoadState },
      { state, loadState -> state.copy(tasksLoadState = loadState) },
      ErrorActions({ model.fetchAnniversaryChallenge.start() })
    )

    configureContentLoadTransitions(
      model.fetchAnniversaryChallengeCurrent,
      { it.challengesLoadState },
      { state, loadState -> state.copy(challengesLoadState = loadState) },
      ErrorActions({ model.fetchAnniversaryChallengeCurrent.start() })
    )

    configureContentLoadTransitions(
      fetchCompletedChallengesTask,
      { it.completedChallengesLoadState },
      { state, loadState -> state.copy(completedChallengesLoadState = loadState) },
      ErrorActions({
        // The retry reads the state when it runs and repeats the request built in the contest
        // transition. If no contest is loaded, the retry does nothing.
        val contest = stateFlow.value.contest
        if (contest != null) {
          fetchCompletedChallengesTask.start(
            mapOf(
              ChallengePreviousRankingType.Week to ChallengeType.Week.numberLastPeriod.let { IntRange(it, it) },
              ChallengePreviousRankingType.Month to ChallengeType.Month.numberLastPeriod.let { IntRange(it, it) },
              ChallengePreviousRankingType.Year to ChallengeType.Year.numberLastPeriod.let { IntRange(it, it) }
            ),
            contest.endDate.toLocalDate().plusDays(1),
            true
          )
        }
      })
    )
  }
}
