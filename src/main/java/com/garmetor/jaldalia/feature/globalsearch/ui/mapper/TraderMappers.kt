/*
 * Copies a domain trader into the UI trader model field by field, wrapping the raw user id in the
 * typed UserId.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.mapper

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.globalsearch.ui.entity.Trader
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader as DomainTrader

internal fun DomainTrader.toUiModel() = Trader(
    id = UserId(userId),
    avatarUrl = avatarUrl,
    avatarName = avatarName,
    username = username,
    equity = equity,
    profit = profit,
    investorsCount = investorsCount,
    risk = risk,
)
