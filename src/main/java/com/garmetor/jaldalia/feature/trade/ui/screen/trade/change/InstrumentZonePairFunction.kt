/*
 * Bundles an active-trade instrument with a time zone into a pair, the same pair type
 * ReadDetailsStateUpdate takes to build the trade details.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

object InstrumentZonePairFunction :
    suspend (ActiveTrade.Instrument, TimeZone) -> Pair<ActiveTrade.Instrument, TimeZone> {

    override suspend fun invoke(
        instrument: ActiveTrade.Instrument,
        zone: TimeZone
    ): Pair<ActiveTrade.Instrument, TimeZone> = Pair(instrument, zone)
}
