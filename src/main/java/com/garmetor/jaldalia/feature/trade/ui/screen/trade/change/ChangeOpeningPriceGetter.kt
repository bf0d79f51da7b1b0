package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the changeOpeningPrice member from a ViewIntents instance and returns it unchanged.
 */
object ChangeOpeningPriceGetter {
    operator fun invoke(intents: ViewIntents) = intents.changeOpeningPrice
}
