/*
 * Immutable state of the wallets screen read by screenContent. Its defaults describe a load not
 * yet started, no wallets, no unverified wallets, no refresh and a hidden add button.
 */
package com.garmetor.common.feature.finances.ui.wallets

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val wallets: List<Wallet> = emptyList(),
    val hasUnverifiedWallets: Boolean = false,
    val refreshing: Boolean = false,
    val addButtonVisible: Boolean = false,
)
