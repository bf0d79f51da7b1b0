/*
 * Returns the changeVolume intent taken from the ViewIntents in context.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal data object ChangeVolumeIntent {

    context(intents: ViewIntents)
    operator fun invoke() = with(intents) {
        changeVolume
    }
}
