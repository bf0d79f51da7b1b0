/*
 * Combines a list of untyped recommendations with the chosen period state.
 */
package app.chart.model

data class SignalsFilter(
    val recommendations: List<@JvmSuppressWildcards Any>,
    val period: PairState
)
