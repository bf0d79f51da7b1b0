/*
 * Immutable value of a symbol, a BigDecimal volume and a trade direction; data class equality uses
 * BigDecimal.equals, so volumes 1.0 and 1.00 differ.
 */
package com.garmetor.jaldalia.feature.market.data.entity

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import java.math.BigDecimal

@Immutable
data class CostParameters(
    val symbol: String,
    val volume: BigDecimal,
    val type: ActiveTrade.Instrument.Direction,
)
