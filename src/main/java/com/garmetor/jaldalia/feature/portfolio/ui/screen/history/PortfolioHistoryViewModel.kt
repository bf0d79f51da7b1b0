/*
 * Runs the portfolio trade-history screen as a state machine keyed by one account. When the
 * machine is subscribed, it fetches the first history page, allowing the cache. After that, user
 * intents become model calls, and the model's history and filter flows are copied into ViewState.
 * The first-page fetch drives the screen's main load state and refresh flag, while the next-page
 * fetch drives only the paging footer. Opening trade details or the filter hands control outward
 * by emitting a HistoryResult.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = PortfolioScope::class)
@Stable
class PortfolioHistoryViewModel @Inject constructor(
    @Assisted private val login: String,
    @Assisted private val server: String,
    private val model: PortfolioModel
) : BaseViewModel<ViewState, ViewIntents, HistoryResult>() {

    /**
     * Built once from the assisted server and login; every fetch below reuses it.
     */
    private val accountId = AccountId(server, login)

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The fetch begins on subscription rather than at construction, so the first page is
        // requested only once the machine is observed.
        initial = ViewState() to {
            model.fetchHistoryFirstPage.startOnSubscribe(accountId, CacheStrategy.TryUseCache)
        }

        // Navigation
        onEach(intent0(ViewIntents::navigateBack)) { action { _, _, _ -> navigateBack() } }

        // Paging
        onEach(intent0(ViewIntents::loadNextPage)) {
            // Only the account is passed here, so the next-page fetch gets no page position from
            // this view model.
            action { _, _, _ -> model.fetchHistoryNextPage.start(accountId) }
        }
        onEach(intent0(ViewIntents::refresh)) {
            // Refresh skips the cache so the first page is really reloaded, unlike the initial and
            // retry fetches.
            action { _, _, _ -> model.fetchHistoryFirstPage.start(accountId, CacheStrategy.SkipCache) }
        }

        // Details
        onEach(intent1(ViewIntents::openTradeDetails)) {
            action { _, _, trade ->
                model.setHistoryTrade(trade)
                emitResult(HistoryResult.Details)
            }
        }

        // Paging loading states
        onEach(model.history) { transitionTo { state, history -> state.copy(history = history) } }
        // Retry from the error UI refetches the first page with the cache allowed.
        configureContentLoadTransitions(
            model.fetchHistoryFirstPage,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ model.fetchHistoryFirstPage.start(accountId, CacheStrategy.TryUseCache) }),
            false
        )
        // A first-page error also raises an error snackbar, and refreshingInProgress follows whether the
        // first page is loading.
        configureContentAction(
            model.fetchHistoryFirstPage,
            onError = { _, error ->
                sendViewEvent(Snackbar(error.title(), isError = true))
            },
            contentStateRead = { state -> state.loadState },
            loadingStateWrite = { state, isLoading -> state.copy(refreshingInProgress = isLoading) },
            onSuccess = { _, _, _ -> })
        // Next-page failures go to the footer, not the whole screen; when isLoading turns false
        // the state is left unchanged, so the footer leaves Loading only through Loaded or Error.
        configureContentAction(
            model.fetchHistoryNextPage,
            errorStateWrite = { state, error ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
            },
            contentStateRead = { state -> state.loadState },
            loadingStateWrite = { state, isLoading ->
                if (isLoading) state.copy(nextPageLoadingState = NextPageLoadingState.Loading) else state
            },
            onSuccess = { _, _, _ -> },
            successStateWrite = { state, _ ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Loaded)
            })

        // Filter
        onEach(intent0(ViewIntents::openFilter)) { action { _, _, _ -> emitResult(HistoryResult.Filter) } }
        onEach(model.historyFilterChanged) {
            transitionTo { state, filter -> state.copy(filterChanged = filter) }
        }
        onEach(intent0(ViewIntents::resetFilter)) {
            // Clearing the history and load state first keeps results from the old filter off
            // screen while the new page loads.
            transitionTo { state, _ -> state.copy(loadState = ContentLoadState.NotStarted, history = null) }
            // The filter is reset and applied before the fetch starts, so the fetch runs after
            // both steps.
            action { _, _, _ ->
                model.resetHistoryFilter()
                model.applyHistoryFilter()
                model.fetchHistoryFirstPage.start(accountId, CacheStrategy.TryUseCache)
            }
        }
    }
}
