/*
 * Returns the openInstrumentDetails member of the given ViewIntents unchanged.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

internal object OpenInstrumentDetailsGetter {
    fun get(intents: ViewIntents) = intents.openInstrumentDetails
}
