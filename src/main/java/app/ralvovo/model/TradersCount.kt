/*
 * Pairs an integer count with the list of Filter values that accompany it.
 */
package app.ralvovo.model

data class TradersCount(
    val count: Int,
    val filters: List<Filter>
)
