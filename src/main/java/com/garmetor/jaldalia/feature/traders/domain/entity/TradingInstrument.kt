/*
 * Immutable per-instrument record: the symbol in two forms, a trade count, positive and negative
 * Float values, and an icon that may be null.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal

@Immutable
data class TradingInstrument(
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val tradesCount: Int,
    val positive: Float,
    val negative: Float,
    val instrumentIcon: InstrumentIcon?,
)
