package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab

// Opens the portfolio tab when there is a portfolio, the overview otherwise
internal class QuateVelViewModelConfigureMyPortfolioTransitions1Lambda {
    /**
     * Runs for each portfolio value and changes only the tab. The tab follows whether a portfolio
     * exists.
     */
    suspend operator fun invoke(state: ViewState, it: InvestmentPortfolio?): ViewState {
        return state.copy(
            tab = if (it != null) QuateVelTab.MyPortfolio else QuateVelTab.Overview,
        )
    }
}
