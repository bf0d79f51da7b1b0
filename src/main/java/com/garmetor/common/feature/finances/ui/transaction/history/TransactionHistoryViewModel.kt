/*
 * Runs the transaction history screen as a state machine built from a DSL. It starts the wallet
 * and first-page fetches, then turns user intents into fetches, navigation, a details sheet or a
 * filter result. Transaction and unverified-wallet flows replace their own fields in the immutable
 * ViewState. First-page fetch progress drives contentLoadState and refreshing, while next-page
 * progress drives nextPageLoadingState alone.
 */
package com.garmetor.common.feature.finances.ui.transaction.history

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.transaction.history.mappers.toUiModel
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = FinancesScope::class)
@Stable
class TransactionHistoryViewModel @Inject constructor(
    private val transactionsModel: TransactionHistoryModel,
    private val walletsModel: WalletsModel,
    private val bottomSheetMediator: BottomSheetMediator,
) : BaseViewModel<ViewState, ViewIntents, TransactionHistoryResult>() {
    override val intents: ViewIntents = ViewIntents()

    /**
     * Every handler is registered on one MachineDsl, whose config is then turned into the machine
     * returned to the base class.
     */
    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        with(dsl) {
            // Wallets may come from cache; the first page is fetched once the state is observed
            initial = ViewState() to {
                walletsModel.fetchWallets.start(CacheStrategy.TryUseCache)
                transactionsModel.fetchTransactionsFirstPage.startOnSubscribe(null, CacheStrategy.TryUseCache)
            }
            // Refresh passes SkipCache so that it always reloads from the source, unlike the
            // cached start in the initial state.
            onEach(intent0(ViewIntents::refresh)) {
                action { _, _, _ -> transactionsModel.fetchTransactionsFirstPage.start(null, CacheStrategy.SkipCache) }
            }

            // A first-page failure shows an error snackbar, and the loading flag of this fetch
            // becomes the refreshing field. contentStateRead lets the helper see the current
            // contentLoadState.
            configureContentAction(
                transactionsModel.fetchTransactionsFirstPage,
                { _, error -> sendViewEvent(Snackbar(error.snackBarDescription(), isError = true)) },
                contentStateRead = ::loadContentState,
                loadingStateWrite = ::withRefreshing,
            )

            // Maps the first-page fetch onto contentLoadState, and retry from the error state
            // calls fetchFirstPage, which also skips the cache.
            configureContentLoadTransitions(
                transactionsModel.fetchTransactionsFirstPage,
                ViewState::contentLoadState,
                ::withContentLoadState,
                ErrorActions(::fetchFirstPage),
                false,
            )

            // A null list from the model becomes an empty list before mapping, so the state gets
            // an empty group list rather than keeping stale groups.
            onEach(transactionsModel.transactions().map { it.orEmpty().toUiModel() }) {
                transitionTo { state, groups -> state.copy(transactions = groups) }
            }
            onEach(walletsModel.unverifiedWallets) {
                transitionTo { state, wallets -> state.copy(unverifiedWallets = wallets) }
            }
            onEach(intent0(ViewIntents::requestNextPage)) {
                // Only requests the next page; the loaded items reach the screen through the
                // transactions flow collected above.
                action { _, _, _ -> transactionsModel.fetchTransactionsNextPage.start(null) }
            }
            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ -> navigateBack() }
            }
            onEach(intent1(ViewIntents::navigateToDetails)) {
                action { _, _, transaction -> bottomSheetMediator.showTransactionDetails(transaction) }
            }
            onEach(intent0(ViewIntents::navigateToFilter)) {
                action { _, _, _ -> emitResult(TransactionHistoryResult.Filter) }
            }

            // Next-page results only change nextPageLoadingState, and onSuccess does nothing
            // because the new rows come through the transactions flow.
            configureContentAction(
                transactionsModel.fetchTransactionsNextPage,
                errorStateWrite = ::withNextPageError,
                loadingStateWrite = ::withNextPageLoading,
                onSuccess = { _, _, _ -> },
                successStateWrite = ::withNextPageLoaded,
            )
        }
        return buildMachine(createMachineConfig(dsl))
    }

    /**
     * Used as the retry action for the content error state, and always bypasses the cache.
     */
    private fun fetchFirstPage() {
        transactionsModel.fetchTransactionsFirstPage.start(null, CacheStrategy.SkipCache)
    }

    private fun loadContentState(state: ViewState): ContentLoadState {
        return state.contentLoadState
    }

    private fun withContentLoadState(
        state: ViewState,
        contentState: ContentLoadState
    ): ViewState {
        return state.copy(contentLoadState = contentState)
    }

    private fun withRefreshing(state: ViewState, isRefreshing: Boolean): ViewState {
        return state.copy(refreshing = isRefreshing)
    }

    /**
     * isLoading is ignored, so any loading update, whether true or false, sets the state to
     * Loading. The Loaded or Error writers replace it afterwards.
     */
    private fun withNextPageLoading(state: ViewState, @Suppress("UNUSED_PARAMETER") isLoading: Boolean): ViewState {
        return state.copy(
            nextPageLoadingState = NextPageLoadingState.Loading,
        )
    }

    /**
     * The fetch result is Unit, so success carries no data and only marks paging as Loaded.
     */
    private fun withNextPageLoaded(state: ViewState, @Suppress("UNUSED_PARAMETER") data: Unit): ViewState {
        return state.copy(
            nextPageLoadingState = NextPageLoadingState.Loaded,
        )
    }

    /**
     * Keeps only the error's title for display, so the Throwable itself is not stored in the
     * state.
     */
    private fun withNextPageError(state: ViewState, error: Throwable): ViewState {
        return state.copy(
            nextPageLoadingState = NextPageLoadingState.Error(error.title()),
        )
    }
}
