/*
 * Stores the given portfolio in the state, replacing any earlier one, and passing null clears it.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

class SetInvestmentPortfolioTransition {
    suspend operator fun invoke(
        state: ViewState,
        investmentPortfolio: InvestmentPortfolio?,
    ): ViewState = state.copy(
        investmentPortfolio = investmentPortfolio
    )
}
