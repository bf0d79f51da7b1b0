package app.account5

/**
 * Being a CompletionStatus, it can sit among activation conditions.
 */
data class MinBalance(val minValue: String, override val completed: Boolean) : CompletionStatus
