/*
 * Returns a copy of the view state with its instrument replaced by the given one; nothing else
 * changes.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

class InstrumentStateUpdate : suspend (ViewState, Instrument) -> ViewState {

    override suspend fun invoke(
        state: ViewState,
        instrument: Instrument
    ): ViewState = state.copy(instrument = instrument)
}
