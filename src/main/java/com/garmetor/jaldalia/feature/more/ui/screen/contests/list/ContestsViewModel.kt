/*
 * Runs the contests list screen as a state machine over ViewState. Entering the first state starts
 * the contests fetch, each list the model publishes replaces the stored contests, and the fetch's
 * progress is copied into contestsLoadState. Back and item-selection intents are handled as
 * actions rather than state transitions.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list

import androidx.compose.runtime.Stable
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

@ViewModel(scope = MoreScope::class)
@Stable
class ContestsViewModel @Inject constructor(
    private val moreModel: MoreModel,
) : BaseViewModel<ViewState, ViewIntents, Contest>() {

    override val intents: ViewIntents =
        ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The fetch starts once, when the machine enters its first state; the loaded contests
        // arrive separately through moreModel.contests.
        initial = ViewState() to {
            moreModel.fetchContests.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Each emission replaces the whole list rather than merging into it, so an empty list
        // clears the screen.
        onEach(moreModel.contests) {
            transitionTo { state, contests ->
                state.copy(contests = contests)
            }
        }

        onEach(intent1(ViewIntents::openContestDetails)) {
            // The selected contest is emitted as this view model's result, which is why
            // BaseViewModel's third type argument is Contest.
            action { _, _, contest ->
                emitResult(contest)
            }
        }

        // Loading state of the contests list, with a retry that restarts the fetch
        configureContentLoadTransitions(
            moreModel.fetchContests,
            { state -> state.contestsLoadState },
            { state, loadState -> state.copy(contestsLoadState = loadState) },
            ErrorActions({ moreModel.fetchContests.start() }),
        )
    }
}
