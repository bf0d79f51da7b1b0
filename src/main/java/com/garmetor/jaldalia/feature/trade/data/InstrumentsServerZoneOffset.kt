/*
 * Returns the given user's serverZoneOffset as it is, through a callable class.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.User

import java.time.ZoneOffset

internal class InstrumentsServerZoneOffset {
    suspend operator fun invoke(user: User): ZoneOffset {
        return user.serverZoneOffset
    }
}
