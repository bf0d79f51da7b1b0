/*
 * Adapts a downstream text collector so that each emitted Instrument becomes its minimum trade
 * volume as input text, padded to the step's decimal places.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.uikit.component.textfield.toTextFieldValue

import kotlinx.coroutines.flow.FlowCollector

internal class InstrumentVolumeCollector(private val collector: FlowCollector<TextFieldValue>) :
    FlowCollector<Instrument> {
    override suspend fun emit(value: Instrument) {
        // With step 0.01 (scale 2) and minimum 1, the text comes from 1.00; setScale gets no
        // rounding mode, so it throws ArithmeticException when rounding would be needed.
        collector.emit(
            value.minTradeVolume.setScale(value.tradeVolumeStep.scale())
                .toTextFieldValue()
        )
    }
}
