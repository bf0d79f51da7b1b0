package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the changeTrailingStop member from a ViewIntents instance and returns it unchanged.
 */
object ChangeTrailingStopGetter {
    operator fun invoke(intents: ViewIntents) = intents.changeTrailingStop
}
