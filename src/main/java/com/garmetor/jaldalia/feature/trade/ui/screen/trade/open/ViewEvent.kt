/*
 * Builds the snackbar shown after a trade or order opens, picking the message by mode and
 * direction and filling it with the symbol, amount and optional parameters.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade.Instrument.Direction
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade.Instrument.Mode
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.resources.resRef

fun tradeOpenedMessage(
    type: Direction,
    symbolName: String,
    amount: String,
    params: CreateTradeParams?,
    mode: Mode
): Snackbar {
    // Mode picks the trade or order message, then direction picks buy or sell.
    val resId = when (mode) {
        Mode.Trade -> when (type) {
            Direction.Buying -> R.string.tradeOpen_buy_success_message
            Direction.Selling -> R.string.tradeOpen_sell_success_message
        }
        Mode.Order -> when (type) {
            Direction.Buying -> R.string.orderOpen_buy_success_message
            Direction.Selling -> R.string.orderOpen_sell_success_message
        }
    }
    // When params is null, the volume and price arguments become empty text; toPlainString avoids
    // exponent notation.
    return Snackbar(
        resId.resRef(
            symbolName,
            amount,
            params?.volume?.toPlainString().orEmpty(),
            params?.openingPrice?.toPlainString().orEmpty()
        )
    )
}
