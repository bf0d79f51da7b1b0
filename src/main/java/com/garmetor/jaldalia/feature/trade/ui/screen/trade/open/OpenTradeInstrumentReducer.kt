/*
 * Applied when an instrument arrives: volumeState is rebuilt from the instrument's minimum,
 * maximum and step, while the rest of the state is kept.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.updateVolumeIncrements
import com.garmetor.uikit.component.textfield.toTextFieldValue

// Resets the volume input to the instrument's limits and step; the instrument itself is not stored here.
internal object OpenTradeInstrumentReducer :
    suspend (ViewState, Instrument) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        data: Instrument,
    ): ViewState {
        // The step's scale sets the decimal places of the input, so step 0.01 gives 2 and a
        // minimum of 1 becomes 1.00.
        val scale = data.tradeVolumeStep.scale()
        return state.copy(
            volumeState = state.volumeState.copy(
                scale = scale,
                volume = data.minTradeVolume.setScale(scale)
                    .toTextFieldValue(),
                max = data.maxTradeVolume,
                min = data.minTradeVolume,
                increments = state.volumeState.increments.updateVolumeIncrements(data.tradeVolumeStep),
            ),
        )
    }
}
