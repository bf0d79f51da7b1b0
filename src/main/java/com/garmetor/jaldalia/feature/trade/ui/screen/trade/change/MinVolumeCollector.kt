/*
 * Forwards each incoming instrument to the wrapped collector as that instrument's minimum trade
 * volume, converted to a text field value.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.uikit.component.textfield.toTextFieldValue

import kotlinx.coroutines.flow.FlowCollector

class MinVolumeCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Instrument> {

    override suspend fun emit(value: Instrument) {
        collector.emit(value.minTradeVolume.toTextFieldValue() as T)
    }
}
