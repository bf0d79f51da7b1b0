/*
 * Portfolio view snapshot of a nullable portfolio plus trading availability keyed by string.
 */
package app.trades

import app.chart.model.Portfolio

data class PortfolioViewState(
    val portfolio: Portfolio?,
    val tradingAvailability: Map<String, TradingAvailability>,
)
