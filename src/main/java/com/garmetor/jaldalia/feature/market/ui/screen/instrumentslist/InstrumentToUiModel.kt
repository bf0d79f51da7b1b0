/*
 * Maps a domain Instrument to its InstrumentUi form by calling the trade feature's toUiModel
 * extension mapper.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUiModel

internal suspend fun toUiModel(instrument: Instrument): InstrumentUi {

    return instrument.toUiModel()
}
