package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads the switchTab member from a ViewIntents instance and returns it unchanged.
 */
object SwitchTabGetter {
    operator fun invoke(intents: ViewIntents) = intents.switchTab
}
