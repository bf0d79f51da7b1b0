/*
 * Answers a stop-copying request for an investment portfolio by sending a bottom-sheet view event.
 * The sheet's callback starts the traders model's stopCopying action for the portfolio's userId.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingBottomSheet

internal class StopCopyingTransition(private val model: PortfolioMainViewModel) {
    suspend operator fun invoke(
        prev: ViewState,
        current: ViewState,
        event: InvestmentPortfolio,
    ) {
        // Stopping does not start here; it starts only when the sheet invokes the callback.
        model.sendViewEvent(stopCopyingBottomSheet(event) { startStopCopying(model, event) })
    }

    companion object {
        fun startStopCopying(model: PortfolioMainViewModel, portfolio: InvestmentPortfolio) {
            model.tradersModel.stopCopying.start(portfolio.userId)
        }
    }
}
