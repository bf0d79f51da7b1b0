package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the closeTrade member from a ViewIntents instance and returns it unchanged.
 */
object CloseTradeGetter {
    operator fun invoke(intents: ViewIntents) = intents.closeTrade
}
