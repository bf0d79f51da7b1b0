/*
 * Reads the change volume intent from the given view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object ChangeVolumeAltGetter {
    fun get(intents: ViewIntents) = intents.changeVolume
}
