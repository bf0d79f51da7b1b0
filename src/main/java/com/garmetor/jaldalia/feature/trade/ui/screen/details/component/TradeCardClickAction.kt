/*
 * Binds a closed trade to a click callback as a no-argument function that passes the trade on.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade

internal class TradeCardClickAction(
    private val onItemClick: (ClosedTrade) -> Unit,
    private val trade: ClosedTrade,
) : () -> Unit {

    override fun invoke() {
        onItemClick(trade)
    }
}
