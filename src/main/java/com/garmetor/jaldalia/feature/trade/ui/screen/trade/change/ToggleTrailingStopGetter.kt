package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the toggleTrailingStop member from a ViewIntents instance and returns it unchanged.
 */
object ToggleTrailingStopGetter {
    operator fun invoke(intents: ViewIntents) = intents.toggleTrailingStop
}
