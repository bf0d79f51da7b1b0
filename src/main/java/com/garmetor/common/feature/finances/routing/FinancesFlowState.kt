package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.domain.randomUuid

/**
 * Compose treats each state as immutable, so the wallet held by VerifyWallet must not change after
 * construction.
 */
@Immutable
public sealed interface FinancesFlowState {

    public data object Root : FinancesFlowState

    public data object Wallets : FinancesFlowState

    public data object History : FinancesFlowState

    public data object InternalTransfer : FinancesFlowState

    public data object AffiliateTransfer : FinancesFlowState

    /**
     * Each instance gets a fresh uuid by default, so two TopUp() values never compare equal,
     * unlike the data objects, which always do.
     */
    public data class TopUp(val uuid: String = randomUuid()) : FinancesFlowState

    public data class DemoTopUp(val uuid: String = randomUuid()) : FinancesFlowState

    // Deposit with choice between demo or real account
    public data class TopUpDemoOrRealAccount(val uuid: String = randomUuid()) : FinancesFlowState

    public data class RepeatTopUp(val uuid: String = randomUuid()) : FinancesFlowState

    public data object Withdrawal : FinancesFlowState

    /**
     * Flow state for verification of a wallet.
     * Opens the wallets screen, then the wallet and its verification.
     */
    public data class VerifyWallet(
        val wallet: Wallet,
        val uuid: String = randomUuid()
    ) : FinancesFlowState
}
