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

// Screen content rendered for the given view state and intents.
internal val transactionHistoryScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(onBackPressed = intents.navigateBack)
    BottomBarStateRestoreEffect(showBottomBar = false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toolbar back and system back both call navigateBack, so they behave the same.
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
        // The loading placeholder covers only the first load; later page loads are shown through
        // nextPageLoadingState inside the list.
        LceContent(
            loadState = state.contentLoadState,
            component = { TransactionsLoadingState() },
            content = {
                if (state.transactions.isEmpty()) {
                    // An empty list is shown without PullToRefreshBox, so it cannot be pulled to
                    // refresh.
                    TransactionsEmptyState()
                } else {
                    // Pull-to-refresh wraps only a non-empty list. Its spinner follows the
                    // refreshing flag, which is separate from the next-page loading state.
                    PullToRefreshBox(
                        isRefreshing = state.refreshing,
                        onRefresh = intents.refresh,
                        content = {
                            TransactionsReadyState(
                                transactions = state.transactions,
                                unverifiedWallets = state.unverifiedWallets,
                                requestNextPage = intents.requestNextPage,
                                navigateToDetails = intents.navigateToDetails,
                                nextPageLoadingState = state.nextPageLoadingState
                            )
                        }
                    )
                }
            }
        )
    }
}
