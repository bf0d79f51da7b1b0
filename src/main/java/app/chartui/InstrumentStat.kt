/*
 * Holds an instrument's marker, symbol, change text and sign for posts.
 */
package app.chartui

import app.ui.compose2.Marker
import cache.model.Symbol

data class InstrumentStat(
    val icon: Marker?,
    val symbol: Symbol,
    val changePercent: String,
    val isPositive: Boolean,
)
