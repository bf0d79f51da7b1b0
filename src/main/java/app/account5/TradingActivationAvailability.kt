package app.account5

/**
 * allCompleted is computed once at construction; copy() recomputes it.
 */
data class TradingActivationAvailability(
    val conditions: List<CompletionStatus>,
) {
    // True when every condition is completed (also when there are none)
    val allCompleted = conditions.all { it.completed }
}
