/*
 * Cold flow of volume text built from an Instrument flow: each collection collects the source once
 * and converts every instrument through InstrumentVolumeCollector.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InstrumentVolumeFlow(
    private val source: Flow<Instrument>,
) : Flow<TextFieldValue> {
    override suspend fun collect(collector: FlowCollector<TextFieldValue>) {
        // Suspends until the source completes; errors and cancellation pass through from it.
        source.collect(InstrumentVolumeCollector(collector))
    }
}
