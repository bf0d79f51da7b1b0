/*
 * Immutable pair of sale and purchase amounts kept as exact BigDecimal values.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import java.math.BigDecimal

@Immutable
data class MarketSentiment(val sale: BigDecimal, val purchase: BigDecimal)
