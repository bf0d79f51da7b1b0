package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the topUpPrimaryAccount member from a ViewIntents instance and returns it unchanged.
 */
object TopUpPrimaryAccountGetter {
    operator fun invoke(intents: ViewIntents) = intents.topUpPrimaryAccount
}
