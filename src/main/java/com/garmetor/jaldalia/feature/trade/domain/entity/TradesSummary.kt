/*
 * Holds opening and closing sums, a profit amount and a profit percentage for trades.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import java.math.BigDecimal

@Immutable
data class TradesSummary(
    val openSum: Money,
    val closeSum: Money,
    val profit: Money,
    val profitPercent: BigDecimal,
)
