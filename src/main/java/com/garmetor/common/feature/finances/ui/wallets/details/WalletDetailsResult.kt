/*
 * Outcomes the wallet details screen can report: Verify carries a wallet id, while Deposit and
 * Withdrawal carry no data and are single objects.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

sealed interface WalletDetailsResult {
    @Immutable data class Verify(val id: Wallet.Id) : WalletDetailsResult
    @Immutable data object Deposit : WalletDetailsResult
    @Immutable data object Withdrawal : WalletDetailsResult
}
