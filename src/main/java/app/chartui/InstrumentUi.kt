/*
 * Carries what a screen needs to show one instrument: prices and changes as text, lot limits as
 * BigDecimal, and an optional icon, description, chart and sentiment.
 */
package app.chartui

import app.chart.model.AccountStatus
import app.chart.model.Graph
import app.chart.model.InstrumentSentiment
import app.ui.compose2.Marker
import cache.model.Symbol
import cache.model.SymbolOriginal
import java.math.BigDecimal

/**
 * Lot step, minimum and maximum stay numeric so callers can compute with them.
 */
data class InstrumentUi(
    val icon: Marker?,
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
    val available: AccountStatus,
    val spread: String,
)
