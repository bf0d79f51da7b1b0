package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import java.time.ZoneOffset

/**
 * Pairs an instrument with the server time zone offset.
 */
internal class TradingAvailabilityPairer() {

    /**
     * Builds the Pair that TradingAvailabilityResolver destructures as instrument first, offset
     * second.
     */
    suspend operator fun invoke(
        instrumentNetworkModel: InstrumentNetworkModel,
        serverZoneOffset: ZoneOffset,
    ) = instrumentNetworkModel to serverZoneOffset
}
