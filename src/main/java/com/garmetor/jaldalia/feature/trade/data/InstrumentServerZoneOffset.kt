/*
 * Supplies a ZoneOffset by reading the user's serverZoneOffset, with no further conversion.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.User

import java.time.ZoneOffset

internal class InstrumentServerZoneOffset {
    suspend operator fun invoke(user: User): ZoneOffset {
        return user.serverZoneOffset
    }
}
