/*
 * Supplies the server zone offset for trading availability by reading it straight from the given
 * user.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.User
import java.time.ZoneOffset

/**
 * Gets server time zone offset.
 */
internal class TradingAvailabilityServerZoneOffset() {

    suspend operator fun invoke(user: User): ZoneOffset = user.serverZoneOffset
}
