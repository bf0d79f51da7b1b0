/*
 * Drives the New Year contest screen as a state machine. Entering the initial state starts the
 * contests fetch and the first details page fetch. The chosen contest and the details are copied
 * from model flows into the state, and each fetch keeps its own load state with a retry action.
 * Intents go back, emit a Unit result for the all-numbers view, or open the promo link when the
 * details carry one.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.strRef

@ViewModel(scope = MoreScope::class)
@Stable
class NewYearViewModel @Inject constructor(
    private val moreModel: MoreModel,
    private val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()
    override val keepStateOnDetach: Boolean = true

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to {
            // Started with no cache strategy argument, unlike the details fetch below.
            moreModel.fetchContests.start()
            moreModel.fetchNewYearDetailsFirstPage.startOnSubscribe(CacheStrategy.SkipCache)
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Picks the first New Year contest from the contests list
        onEach(
            moreModel.contests
                .mapDistinctNotNullChanges { contests ->
                    contests.filterIsInstance<Contest.NewYear>().firstOrNull()
                }
        ) {
            transitionTo { state, newYearContest ->
                state.copy(contest = newYearContest)
            }
        }

        // Contest loading has its own state field, and its retry simply restarts the contests
        // fetch.
        configureContentLoadTransitions(
            moreModel.fetchContests,
            { state -> state.contestLoadState },
            { state, loadState -> state.copy(contestLoadState = loadState) },
            ErrorActions({ moreModel.fetchContests.start() })
        )

        onEach(moreModel.newYearDetails) {
            transitionTo { state, details ->
                state.copy(details = details)
            }
        }

        // The retry repeats the SkipCache start, so a retried first page also bypasses the cache;
        // the trailing false is passed only here, not for contests.
        configureContentLoadTransitions(
            moreModel.fetchNewYearDetailsFirstPage,
            { state -> state.detailsLoadState },
            { state, loadState -> state.copy(detailsLoadState = loadState) },
            ErrorActions({ moreModel.fetchNewYearDetailsFirstPage.start(CacheStrategy.SkipCache) }),
            false
        )

        onEach(intent0(ViewIntents::openAllNumbers)) {
            // The screen's result type is Unit, so opening all numbers is reported to the caller
            // as a bare result.
            action { _, _, _ -> emitResult(Unit) }
        }

        onEach(intent0(ViewIntents::openPromoUrl)) {
            action { state, _, _ ->
                if (state.details?.promoUrl != null) {
                    // Reaching here means both details and promoUrl are non-null; otherwise the
                    // intent does nothing.
                    appLauncher.openWebsite(strRef(state.details.promoUrl.value))
                }
            }
        }
    }
}
