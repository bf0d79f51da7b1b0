/*
 * Pairs one day's closed trades with the profit recorded for that day.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money

@Immutable
data class TradesPerDay(
    val profit: Money,
    val trades: List<ClosedTrade>,
)
