/*
 * Holds the transaction history screen's state as one value: first-load status, grouped
 * transactions, unverified wallet ids, paging status and a refresh flag.
 */
package com.garmetor.common.feature.finances.ui.transaction.history

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transaction.history.entity.TransactionsGroup
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Tells Compose instances never change, so equal states can skip recomposition; update through
 * copy.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val transactions: List<TransactionsGroup> = emptyList(),
    val unverifiedWallets: List<Wallet.Id> = emptyList(),
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val refreshing: Boolean = false,
)
