/*
 * Closed set of destinations in the portfolio flow: a trades screen, a history screen for one
 * account id, and a profitability screen for one account.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.AccountId

@Immutable
sealed interface PortfolioFlowState {
    @Immutable
    data object Trades : PortfolioFlowState

    @Immutable
    data class History(val accountId: AccountId) : PortfolioFlowState
    /**
     * With no argument the state targets QuateVelAccount.Primary.
     */
    @Immutable
    data class Profitability(val account: QuateVelAccount = QuateVelAccount.Primary) : PortfolioFlowState
}
