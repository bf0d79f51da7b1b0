/*
 * Immutable pair of sell and buy trend values held as BigDecimal.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import java.math.BigDecimal

@Immutable
data class InstrumentSentiment(val sellTrend: BigDecimal, val buyTrend: BigDecimal)
