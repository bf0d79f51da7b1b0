package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

/**
 * Reads changeVolume from a ViewIntents instance, which is the same member
 * ChangeVolumeForBalanceGetter reads.
 */
object ChangeVolumeGetter {
    operator fun invoke(intents: ViewIntents) = intents.changeVolume
}
