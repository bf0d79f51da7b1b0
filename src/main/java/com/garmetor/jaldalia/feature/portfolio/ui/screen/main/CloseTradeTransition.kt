/*
 * Handles a request to close an active trade from the portfolio screen. Copying trades are
 * ignored. Pending instrument orders first show a cancel dialog, and confirming it starts the
 * trade model's close action. Any other instrument trade is emitted directly as a CloseTrade
 * result.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.cancelPendingOrderDialog
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams

internal class CloseTradeTransition(private val model: PortfolioMainViewModel) {
    suspend operator fun invoke(
        prev: ViewState,
        current: ViewState,
        event: ActiveTrade,
    ) {
        when (event) {
            is ActiveTrade.Copying -> {}
            is ActiveTrade.Instrument -> {
                // Only the event's subtype decides the outcome; prev and current are not read.
                if (event is ActiveTrade.Instrument.Pending) {
                    model.sendViewEvent(cancelPendingOrderDialog { closeTradeFrom(model, event) })
                } else {
                    model.emitResult(PortfolioResult.CloseTrade(event))
                }
            }
        }
    }

    companion object {
        private fun closeTradeFrom(model: PortfolioMainViewModel, trade: ActiveTrade.Instrument) {
            model.tradeModel.closeTrade.start(trade.toCloseTradeParams())
        }
    }
}
