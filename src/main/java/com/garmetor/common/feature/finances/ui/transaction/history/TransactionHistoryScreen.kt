/*
 * The screen composable takes a flow-scoped view model from the view-model store and hands it to
 * MviScreen along with a content lambda. The lambda shows a top bar, then picks loading, empty or
 * list content from the view state. It wires user actions to the intents. A launched effect
 * forwards the model's screen events to the flow engine: back navigation goes to navigateBack and
 * results go to accept.
 */
package com.garmetor.common.feature.finances.ui.transaction.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsEmptyState
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsLoadingState
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsReadyState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.R as UikitR
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

// Screen content rendered for the given view state and intents.
internal val transactionHistoryScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(onBack = intents.navigateBack)
    BottomBarStateRestoreEffect(visible = false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // System back and the top-bar back icon both call the same navigateBack intent. The filter
        // icon has a null content description and calls navigateToFilter.
        TopAppBar(
            modifier = Modifier,
            title = {
                TopAppBar.Title(
                    text = stringResource(R.string.transactionHistory),
                    modifier = Modifier.padding(12.dp)
                )
            },
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            },
            actions = {
                TopAppBar.IconAction(
                    UikitR.drawable.ic_filter_outline_24,
                    null,
                    intents.navigateToFilter
                )
            }
        )
        // Only the loading and ready slots are supplied here. The ready slot is split by whether
        // the transaction list is empty.
        LceContent(
            state = state.contentLoadState,
            loading = { TransactionsLoadingState() },
            ready = {
                if (state.transactions.isEmpty()) {
                    // The empty state is not wrapped in PullToRefreshBox, so pull-to-refresh is
                    // only possible while at least one transaction group exists.
                    TransactionsEmptyState()
                } else {
                    // The refreshing flag drives the indicator, and the list asks for further
                    // pages through requestNextPage with nextPageLoadingState.
                    PullToRefreshBox(
                        isRefreshing = state.refreshing,
                        onRefresh = intents.refresh,
                        content = {
                            TransactionsReadyState(
                                groups = state.transactions,
                                walletIds = state.unverifiedWallets,
                                onLoadNextPage = intents.requestNextPage,
                                onTransactionClick = intents.navigateToDetails,
                                nextPageState = state.nextPageLoadingState
                            )
                        }
                    )
                }
            }
        )
    }
}

/**
 * The default argument supplies the flow-scoped model, and a caller may pass its own model
 * instead.
 */
@Composable
fun TransactionHistoryScreen(
    model: TransactionHistoryViewModel = run {
        // View model is taken from the store, scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The model is looked up again only when the store instance changes. A new flowKey with
        // the same store keeps the cached model.
        remember(store) {
            // The cast fails at runtime if the store returns anything other than a
            // TransactionHistoryViewModel.
            store.get(flowKey, TransactionHistoryViewModel::class, false, *arrayOf<Any>()) as TransactionHistoryViewModel
        }
    },
): TransactionHistoryResult? {
    // The engine is read here because CompositionLocal values cannot be read inside the effect's
    // coroutine body.
    val engine = LocalFlowEngine.current
    MviScreen(model = model, screenContent = transactionHistoryScreenContent)
    // Restarts only when the model changes. A new event cancels handling of the previous one.
    LaunchedEffect(model) {
        // Events that are neither NavigateBack nor ScreenResult match no branch and are dropped.
        model.screenEvents
            .collectLatest { event: ScreenEvent ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    // The function always returns null, and results reach the caller through engine.accept
    // instead.
    return null
}
