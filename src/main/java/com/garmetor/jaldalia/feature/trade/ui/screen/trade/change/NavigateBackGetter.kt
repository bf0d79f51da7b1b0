package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the navigateBack member from a ViewIntents instance and returns it unchanged.
 */
object NavigateBackGetter {
    operator fun invoke(intents: ViewIntents) = intents.navigateBack
}
