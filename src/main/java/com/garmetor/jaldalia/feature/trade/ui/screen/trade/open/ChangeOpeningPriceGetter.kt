/*
 * Reads the change opening price intent from the given view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object ChangeOpeningPriceGetter {
    fun get(it: ViewIntents) = it.changeOpeningPrice
}
