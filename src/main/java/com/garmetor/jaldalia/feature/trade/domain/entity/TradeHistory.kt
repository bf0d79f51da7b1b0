/*
 * Holds a total profit and trade count alongside closed trades grouped by calendar date.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.time.LocalDate

@Immutable
data class TradeHistory(
    val profit: Money,
    val tradeCount: Int,
    val trades: Map<LocalDate, TradesPerDay>,
)
