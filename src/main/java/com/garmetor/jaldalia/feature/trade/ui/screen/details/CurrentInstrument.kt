/*
 * Selector returning the state's instrument, which applyInstrumentDetails sets to null when the
 * instrument is unavailable.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails

internal val currentInstrument: suspend (ViewState) -> InstrumentDetails? =
    { it.instrument }
