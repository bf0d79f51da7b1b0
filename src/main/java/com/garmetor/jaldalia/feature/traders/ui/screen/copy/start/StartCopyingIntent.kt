/*
 * Returns the startCopying intent taken from the ViewIntents in context.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal data object StartCopyingIntent {

    context(intents: ViewIntents)
    operator fun invoke() = with(intents) {
        startCopying
    }
}
