/*
 * Holds the available and unavailable trade lists together with a loading flag.
 */
package app.screen2

data class ViewState(
    val availableTrades: List<Any>,
    val unavailableTrades: List<Any>,
    val isLoading: Boolean
)
