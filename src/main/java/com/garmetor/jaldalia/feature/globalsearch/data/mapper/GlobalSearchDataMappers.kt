/*
 * Maps the network TraderResponse to the domain Trader by passing eight fields across unchanged,
 * with no conversion, validation or defaults added.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.mapper

import com.garmetor.jaldalia.feature.globalsearch.data.entity.TraderResponse
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader

internal fun TraderResponse.toTraderDomainModel() = Trader(
    userId = userId,
    avatarName = avatarName,
    avatarUrl = avatarUrl,
    username = username,
    investorsCount = investorsCount,
    equity = equity,
    risk = risk,
    profit = profit,
)
