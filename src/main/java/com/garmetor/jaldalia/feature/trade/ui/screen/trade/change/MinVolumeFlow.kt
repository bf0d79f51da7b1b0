/*
 * Exposes each instrument's minimum trade volume as a text field value, one per instrument. The
 * source flow is collected only when this flow is collected, through MinVolumeCollector.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MinVolumeFlow(private val flow: Flow<Instrument>) : Flow<TextFieldValue> {

    override suspend fun collect(collector: FlowCollector<TextFieldValue>) {
        flow.collect(MinVolumeCollector(collector))
    }
}
