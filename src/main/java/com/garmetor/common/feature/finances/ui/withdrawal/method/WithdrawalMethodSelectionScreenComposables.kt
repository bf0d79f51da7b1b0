/*
 * Renders the withdrawal-method selection screen from a ViewState and sends user actions through
 * ViewIntents. screenContent shows nothing below its effects until state.methods is present. It
 * then shows one of two lists: the full list of wallets and methods, or, once a method type is
 * selected, only the wallets whose type code equals that type's id, followed by the type's own
 * methods. Both lists sit in a pull-to-refresh box that calls intents.refresh. One LazyListState
 * is jumped back to its first item whenever the number of entries changes, until the user scrolls
 * it for the first time.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.component.method.EmptyMethodsState
import com.garmetor.common.feature.finances.ui.component.withdrawal.WithdrawalMethodsList
import com.garmetor.common.feature.finances.ui.component.withdrawal.withdrawalMethodsItems
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun screenContent(state: ViewState, intents: ViewIntents) {
    OnBackPressedHandler(onBack = intents.navigateBack)
    BottomBarStateRestoreEffect(false)

    Column(
        modifier =
            Modifier.fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Total number of entries shown in the unfiltered list. It is keyed on the three sizes, so
        // it is recomputed only when one of them changes. A missing methods object counts as zero:
        // 2 wallets with methods null gives 2, and 2 wallets with 3 favourites and 4 types gives
        // 9.
        val methodsCount =
            remember(
                state.wallets.size,
                state.methods?.favourite?.size,
                state.methods?.allTypes?.size,
            ) {
                state.wallets.size + (state.methods?.favourite?.size ?: 0) + (state.methods?.allTypes?.size ?: 0)
            }

        // Remembered across recompositions and set only to true in this file, so once the user
        // scrolls, the auto-scroll below stops for as long as the screen stays composed.
        var hasScrolledManually by remember { mutableStateOf(false) }

        val listState = rememberLazyListState()

        // Restarts each time isScrollInProgress flips, and records the first time a scroll is
        // running.
        LaunchedEffect(listState.isScrollInProgress) {
            if (listState.isScrollInProgress) {
                hasScrolledManually = true
            }
        }

        // Keep the list at the top while its content changes, until the user scrolls it.
        LaunchedEffect(methodsCount, hasScrolledManually) {
            if (!hasScrolledManually) {
                listState.scrollToItem(0)
            }
        }

        // Until methods arrive, only the themed background is drawn. A null selectedMethodType
        // means the top-level view rather than the view of one type.
        if (state.methods != null) {
            if (state.selectedMethodType == null) {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(Strings.withdrawalFromAccount),
                    navigationIcon = { backAction(intents) },
                )

                PullToRefreshBox(
                    onRefresh = intents.refresh,
                    isRefreshing = state.refreshing,
                ) {
                    walletsListContent(
                        state = state,
                        listState = listState,
                        intents = intents,
                    )
                }
            } else {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = state.selectedMethodType.name,
                    navigationIcon = { selectedTypeBackAction(intents) },
                )

                // Wallets of the selected type. The filter is recomputed only when the selected
                // type or the wallet list changes, compared by equality.
                val list =
                    remember(state.selectedMethodType, state.wallets) {
                        state.wallets.filter {
                            // Compares the wallet's type code with the type's id. For example, a
                            // Local wallet gives "local_withdrawal" and stays only if the selected
                            // id is that string.
                            it.methodType.toMethodTypeString() == state.selectedMethodType.id
                        }
                    }

                PullToRefreshBox(
                    onRefresh = intents.refresh,
                    isRefreshing = state.refreshing
                ) {
                    methodListContent(list, state, intents)
                }
            }
        }
    }
}

@Composable
private fun BoxScope.walletsListContent(
    state: ViewState,
    listState: LazyListState,
    intents: ViewIntents
) {
    // The empty state appears only when wallets, favourites and all types are all empty. The
    // non-null assertions rely on screenContent calling this only after checking state.methods.
    if (state.wallets.isEmpty() &&
        state.methods!!.favourite.isEmpty() &&
        state.methods!!.allTypes.isEmpty()
    ) {
        EmptyMethodsState()
        return
    }
    // The shared listState is handed down so the scroll flag and auto-scroll in screenContent act
    // on this list.
    WithdrawalMethodsList(
        list = state.wallets,
        methods = state.methods!!,
        state = listState,
        selectMethod = intents.selectMethod,
        selectMethodType = intents.selectMethodType
    )
}

@Composable
private fun BoxScope.methodListContent(
    list: List<Withdrawal>,
    state: ViewState,
    intents: ViewIntents
) {
    // The empty state appears only when no wallet matches the type and the type has no methods of
    // its own.
    if (list.isEmpty() && state.selectedMethodType!!.methods.isEmpty()) {
        EmptyMethodsState()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(all = 16.dp),
        ) {
            populateMethodItems(list, intents, state)
        }
    }
}

/**
 * Puts the top bar's back button in place, wired to intents.navigateBack, the same callback the
 * system back handler uses.
 */
@Composable
@Suppress("NOTHING_TO_INLINE")
private inline fun backAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

@Composable
@Suppress("NOTHING_TO_INLINE")
private inline fun selectedTypeBackAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

/**
 * Item order is: wallets header, matching wallets, a 24dp gap, then the new-method header if the
 * type has methods, and finally the type's methods. With no matching wallets, only the type's
 * methods appear, without any header. For example, 2 wallets and 0 methods give the header, 2
 * wallet rows and the gap.
 */
private fun LazyListScope.populateMethodItems(
    list: List<Withdrawal>,
    intents: ViewIntents,
    state: ViewState,
) {
    if (list.isNotEmpty()) {
        item {
            walletsHeaderItem()
        }

        withdrawalMethodsItems(
            methods = list,
            onClick = intents.selectMethod
        )

        item {
            emptyPlaceholderItem()
        }

        // The second header is shown only when there are wallets above it to separate from, and
        // methods below it to introduce.
        if (state.selectedMethodType!!.methods.isNotEmpty()) {
            item {
                newPaymentMethodHeaderItem()
            }
        }
    }

    withdrawalMethodsItems(
        methods = state.selectedMethodType!!.methods,
        onClick = intents.selectMethod
    )
}

/**
 * Caption above the user's existing wallets. It uses secondary-colour subhead2 text with 16dp
 * horizontal and 8dp vertical padding, the same as the new-method header.
 */
@Composable
private fun LazyItemScope.walletsHeaderItem() {
    val text = stringResource(Strings.myWallets)
    val typo = AppTheme.typography.subhead2
    val color = AppTheme.colors.contentSecondary
    Text(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        style = typo,
        color = color,
    )
}

/**
 * Vertical gap that separates the wallet rows from the group that follows.
 */
@Composable
private fun LazyItemScope.emptyPlaceholderItem() {
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Caption above the selected type's methods. It is shown only when matching wallets precede it.
 */
@Composable
private fun LazyItemScope.newPaymentMethodHeaderItem() {
    val text = stringResource(Strings.selectFinancialMethod_group_new_payment_method)
    val typo = AppTheme.typography.subhead2
    val color = AppTheme.colors.contentSecondary
    Text(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        style = typo,
        color = color,
    )
}

// The server's code of a method type, as the mappers read it; Cash and Unknown have none.
private fun Withdrawal.Type.toMethodTypeString(): String? = when (this) {
    Withdrawal.Type.Bank -> "bank"
    Withdrawal.Type.Card -> "card"
    Withdrawal.Type.Crypto -> "crypto"
    Withdrawal.Type.Electronic -> "electronic"
    Withdrawal.Type.Local -> "local_withdrawal"
    Withdrawal.Type.Purse -> "purse"
    Withdrawal.Type.Cash, Withdrawal.Type.Unknown -> null
}
