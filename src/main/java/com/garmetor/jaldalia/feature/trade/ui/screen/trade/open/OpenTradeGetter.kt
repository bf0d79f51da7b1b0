/*
 * Reads the open trade intent from the given view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object OpenTradeGetter {
    fun get(it: ViewIntents) = it.openTrade
}
