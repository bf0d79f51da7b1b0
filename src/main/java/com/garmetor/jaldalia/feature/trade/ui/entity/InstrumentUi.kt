/*
 * Holds one instrument's display data for the trade screen: prices, spread and changes arrive as
 * preformatted strings, while lot limits stay as BigDecimal values.
 */
package com.garmetor.jaldalia.feature.trade.ui.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.uikit.component.SeparatedIcon
import java.math.BigDecimal

/**
 * The icon, description, chart and sentiment fields may be null. isChangingPositive is stored next
 * to the change strings, not derived from them.
 */
@Immutable
data class InstrumentUi(
    val icon: SeparatedIcon?,
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val quote: String,
    val bid: String,
    val ask: String,
    val changingPoints: String,
    val changingPercent: String,
    val isChangingPositive: Boolean,
    val isFavorite: Boolean,
    val lotStep: BigDecimal,
    val description: String?,
    val lotMin: BigDecimal,
    val lotMax: BigDecimal,
    val chart: Graph?,
    val instrumentSentiment: InstrumentSentiment?,
    val available: TradingAvailability,
    val spread: String,
)
