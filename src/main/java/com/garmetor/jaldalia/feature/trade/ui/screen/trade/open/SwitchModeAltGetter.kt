/*
 * Reads the switch mode intent from the given view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object SwitchModeAltGetter {
    fun get(intents: ViewIntents) = intents.switchMode
}
