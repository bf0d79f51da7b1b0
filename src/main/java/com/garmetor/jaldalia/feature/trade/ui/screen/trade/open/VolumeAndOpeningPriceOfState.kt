/*
 * Reads the volume and the opening price from the view state as a pair.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object VolumeAndOpeningPriceOfState {
    suspend operator fun invoke(state: ViewState) = Pair(
        state.volumeState.volume,
        state.openingPrice
    )
}
