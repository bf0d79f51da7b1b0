/*
 * Returns the toggleCopyOpenTrades intent taken from the ViewIntents given in context.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal data object ToggleCopyOpenTradesIntent {

    context(intents: ViewIntents)
    operator fun invoke() = with(intents) {
        toggleCopyOpenTrades
    }
}
