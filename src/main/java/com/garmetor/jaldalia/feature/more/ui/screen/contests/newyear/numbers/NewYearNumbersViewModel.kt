/*
 * Builds the state machine behind a screen listing New Year numbers. Its initial state starts a
 * cached first-page fetch. Transitions then map intents and model events onto copies of ViewState.
 * Numbers come from moreModel.newYearDetails, first-page load status goes into loadState, and
 * next-page progress goes into nextPageLoadingState.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.uikit.component.NextPageLoadingState
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = MoreScope::class)
class NewYearNumbersViewModel @Inject constructor(
    private val moreModel: MoreModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl<ViewState>(ViewState::class)
        // The pair's second part runs alongside the empty initial ViewState, so the first page is
        // requested as soon as the machine starts.
        dsl.initial = ViewState() to {
            moreModel.fetchNewYearDetailsFirstPage.start(CacheStrategy.TryUseCache)
        }

        // Each transition is registered under the machine's state class
        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

        val detailsTransition = TransitionDsl<ViewState, ViewState, NewYearDetails>(moreModel.newYearDetails)
        // Each emission replaces the whole numbers list rather than appending to it.
        detailsTransition.transitionTo { state, details ->
            state.copy(numbers = details.numbers)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(detailsTransition)

        // The retry action in ErrorActions restarts the same first-page fetch with the same cache
        // strategy used at start.
        dsl.configureContentLoadTransitions(
            moreModel.fetchNewYearDetailsFirstPage,
            { it.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ moreModel.fetchNewYearDetailsFirstPage.start(CacheStrategy.TryUseCache) })
        )

        val loadNextPageTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::loadNextPage))
        // The next page is started with no cache strategy argument, unlike the first page.
        loadNextPageTransition.action { _, _, _ -> moreModel.fetchNewYearDetailsNextPage.start() }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(loadNextPageTransition)

        // When loading ends, loadingStateWrite leaves the state unchanged, so the final Loaded or
        // Error value comes only from the success or error writers. contentStateRead points this
        // action at the first-page loadState.
        dsl.configureContentAction(
            moreModel.fetchNewYearDetailsNextPage,
            errorStateWrite = { state, error ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
            },
            contentStateRead = { it.loadState },
            loadingStateWrite = { state, isLoading ->
                if (isLoading) state.copy(nextPageLoadingState = NextPageLoadingState.Loading) else state
            },
            successStateWrite = { state, _ -> state.copy(nextPageLoadingState = NextPageLoadingState.Loaded) },
        )
        // The dsl, with its initial state and all registered transitions, becomes the config that
        // buildMachine turns into the running machine.
        return buildMachine(createMachineConfig(dsl))
    }
}
