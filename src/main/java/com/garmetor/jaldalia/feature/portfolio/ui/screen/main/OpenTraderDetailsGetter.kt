/*
 * Returns the openTraderDetails member of the given ViewIntents unchanged.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

internal object OpenTraderDetailsGetter {
    fun get(intents: ViewIntents) = intents.openTraderDetails
}
