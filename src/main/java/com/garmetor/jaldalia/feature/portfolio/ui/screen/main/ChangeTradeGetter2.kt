/*
 * Returns the changeTrade member of the given ViewIntents unchanged.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

internal object ChangeTradeGetter2 {
    fun get(intents: ViewIntents) = intents.changeTrade
}
