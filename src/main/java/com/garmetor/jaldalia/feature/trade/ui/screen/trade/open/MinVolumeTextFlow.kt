package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.uikit.component.textfield.toTextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Maps each instrument to its minimal trade volume, scaled to the volume step. */
internal class MinVolumeTextFlow(
    private val upstream: Flow<Instrument>,
) : Flow<TextFieldValue> by upstream.map({ instrument ->
    instrument.minTradeVolume
        .setScale(instrument.tradeVolumeStep.scale())
        .toTextFieldValue()
})
