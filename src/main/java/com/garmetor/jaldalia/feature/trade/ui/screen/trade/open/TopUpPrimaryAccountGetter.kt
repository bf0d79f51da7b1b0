/*
 * Reads the top up primary account intent from the view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object TopUpPrimaryAccountGetter {
    fun get(it: ViewIntents) = it.topUpPrimaryAccount
}
