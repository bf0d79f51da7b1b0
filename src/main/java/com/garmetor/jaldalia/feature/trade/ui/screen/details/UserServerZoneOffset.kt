/*
 * Reads a user's server zone offset, the value type that applyServerZoneOffset takes.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.common.domain.entity.User

import java.time.ZoneOffset

internal val userServerZoneOffset: suspend (User) -> ZoneOffset =
    { it.serverZoneOffset }
