/*
 * Returns the topUp intent taken from the ViewIntents in context.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal data object TopUpIntent {

    context(intents: ViewIntents)
    operator fun invoke() = with(intents) {
        topUp
    }
}
