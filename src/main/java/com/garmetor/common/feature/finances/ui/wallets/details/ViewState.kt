/*
 * Holds what the wallet details screen shows as one snapshot; only the wallet must be given, and
 * the other fields default to empty lists, false flags, null deposit methods and NotStarted load
 * states, with next-page loading Loaded.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transaction.history.entity.TransactionsGroup
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.NextPageLoadingState

@Immutable
data class ViewState(
    val wallet: Wallet,
    val actionInProgress: Boolean = false,
    val transactions: List<TransactionsGroup> = listOf(),
    val transactionsState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val unverifiedWallets: List<Wallet.Id> = listOf(),
    val transactionsRefreshing: Boolean = false,
    val depositMethods: DepositMethods? = null,
    val depositMethodsState: ContentLoadState = ContentLoadState.NotStarted
)
