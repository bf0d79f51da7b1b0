package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.updateVolumeIncrements
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.RoundingMode

class InstrumentVolumeStateUpdate : suspend (ViewState, Instrument) -> ViewState {

    override suspend fun invoke(
        state: ViewState,
        instrument: Instrument
    ): ViewState {
        // Decimal places of the volume step, e.g. a step of 0.01 gives scale 2.
        val scale = instrument.tradeVolumeStep.scale()
        // Digits beyond the step are dropped, so a typed volume of 0.123 at scale 2 becomes 0.12.
        val volumeFieldValue = state.volumeState.volume.toBigDecimal().setScale(scale, RoundingMode.DOWN).toTextFieldValue()

        // The field is made editable here, once the step and minimum are known.
        return state.copy(
            volumeState = state.volumeState.copy(
                scale = scale,
                volume = volumeFieldValue,
                min = instrument.minTradeVolume,
                increments = state.volumeState.increments.updateVolumeIncrements(
                    instrument.tradeVolumeStep
                ),
                tradeVolumeStep = instrument.tradeVolumeStep,
                readOnly = false
            )
        )
    }
}
