/*
 * Reads the changeTrade member from a ViewIntents and returns it.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

internal object ChangeTradeGetter4 {
    fun get(intents: ViewIntents) = intents.changeTrade
}
