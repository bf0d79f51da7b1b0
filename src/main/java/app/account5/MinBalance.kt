/*
 * A minimum-balance condition whose completion status comes straight from the completed flag.
 */
package app.account5

data class MinBalance(val minValue: String, val completed: Boolean) : CompletionStatus {
    override fun isCompleted(): Boolean = completed
}
