/*
 * Reducer that only sets the view state's instrument field; the volume settings are rebuilt
 * separately by OpenTradeInstrumentReducer.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument

internal object OpenTradeInstrumentFieldReducer :
    suspend (ViewState, Instrument) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        data: Instrument,
    ) = state.copy(
        instrument = data,
    )
}
