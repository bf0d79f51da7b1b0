/*
 * Reads only the volume out of the view state's volume state.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object VolumeOfState {
    suspend operator fun invoke(state: ViewState) = state.volumeState.volume
}
