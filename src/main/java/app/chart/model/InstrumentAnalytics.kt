/*
 * Pairs an untyped analytics list with an optional market sentiment value.
 */
package app.chart.model

data class InstrumentAnalytics(val analytics: List<*>, val marketSentiment: MarketSentiment?)
