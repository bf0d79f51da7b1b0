/*
 * Holds stored composable lambdas for the wallet details screen, where screenContent draws
 * everything from a ViewState and sends user actions through ViewIntents callbacks. It registers
 * back handling through intents.navigateBack and passes false to BottomBarStateRestoreEffect. It
 * then lays out a top bar and a content area that is gated first by state.depositMethodsState and
 * then by state.transactionsState. One toolbar scroll behavior is shared by the title fade, the
 * collapsing actions toolbar and the transactions list. The other singletons are the loading and
 * empty slots that screenContent hands to those components.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsEmptyState
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsLoadingState
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionsReadyState
import com.garmetor.common.feature.finances.ui.wallets.component.WalletActionsToolbar
import com.garmetor.common.feature.finances.ui.wallets.component.WalletVerificationStatus
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.toolbar.CollapsingToolbar
import com.garmetor.uikit.component.toolbar.rememberToolbarScrollBehavior
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsWalletDetailsScreen {
    /**
     * Loading slot given to the outer LceContent that is keyed on depositMethodsState.
     */
    internal val contentLoading: @Composable () -> Unit = {
        ContentLoadingState()
    }

    /**
     * Empty lambda passed as CollapsingToolbar's first content slot, so only the following slot,
     * the wallet actions, has content.
     */
    internal val emptyToolbarContent: @Composable () -> Unit = {
    }

    /**
     * Loading slot for the inner LceContent keyed on transactionsState.
     */
    internal val transactionsLoading: @Composable () -> Unit = {
        TransactionsLoadingState()
    }

    /**
     * Every user action below goes through a member of intents; the lambda only reads state and
     * never changes it.
     */
    internal val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same behavior feeds the title alpha, the CollapsingToolbar and the list's
            // nestedScroll, so scrolling the list and fading the title share one state.
            val behavior = rememberToolbarScrollBehavior()
            // For example, number "1234567812345678" gives "1234 5678 1234 5678"; a null number
            // falls back to purse, and if both are null the title is an empty string. The title
            // alpha equals collapsedFraction, so 0 draws it fully transparent and 1 fully opaque.
            TopAppBar(
                modifier = Modifier,
                title = {
                    // Card number split into groups of four, otherwise the purse id
                    val title = state.wallet.number?.chunked(4)?.joinToString(" ")
                        ?: state.wallet.purse
                        ?: ""
                    WalletTitle(
                        title,
                        state.wallet.description,
                        Modifier.fillMaxWidth().alpha(behavior.state.collapsedFraction),
                    )
                },
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
                actions = {
                    InfoIcon(intents.openDetails)
                },
            )
            // The toolbar, transactions and overlay loader are composed only when LceContent runs
            // this lambda; contentLoading is the slot passed for the loading case.
            LceContent(state.depositMethodsState, contentLoading) {
                CollapsingToolbar(
                    Modifier,
                    emptyToolbarContent,
                    {
                        // The actions toolbar receives the whole wallet and reports the chosen
                        // action through intents.performAction.
                        WalletActionsToolbar(state.wallet, intents.performAction)
                    },
                    behavior,
                )
                LceContent(state.transactionsState, transactionsLoading) {
                    // Copying into a local val lets the is-check smart-cast it to
                    // Wallet.Method.Card, so method.status can be read.
                    val method = state.wallet.method
                    if (method is Wallet.Method.Card) {
                        WalletVerificationStatus(method.status) {
                            intents.verifyWallet()
                        }
                    }
                    // An empty list shows the empty state without PullToRefreshBox, so
                    // pull-to-refresh is only offered when at least one transaction exists.
                    if (state.transactions.isEmpty()) {
                        TransactionsEmptyState()
                    } else {
                        PullToRefreshBox(state.transactionsRefreshing, intents.refresh) {
                            // The surface background and the nested scroll connection are applied
                            // to the list itself, which ties its scrolling to the shared toolbar
                            // behavior.
                            TransactionsReadyState(
                                state.transactions,
                                state.unverifiedWallets,
                                intents.requestNextTransactionsPage,
                                intents.openTransactionDetails,
                                state.nextPageLoadingState,
                                Modifier
                                    .background(AppTheme.colors.surfaceBackground)
                                    .nestedScroll(behavior.nestedScrollConnection),
                            )
                        }
                    }
                }
                // This centered loader in a full-size Box appears only while actionInProgress is
                // true, and only inside the outer LceContent lambda.
                if (state.actionInProgress) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularLoader()
                    }
                }
            }
        }
    }
}
