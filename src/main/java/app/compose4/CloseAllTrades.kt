/*
 * A post intent wrapping a trade list, equal to another only when both lists are equal, with the
 * list's hash as its own.
 */
package app.compose4

class CloseAllTrades(val trades: List<*>) : PostIntent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is CloseAllTrades -> trades == other.trades
            else -> false
        }
    }

    override fun hashCode(): Int {
        return trades.hashCode()
    }

    override fun toString(): String {
        return "CLoseAllTrades(trades=$trades)"
    }
}
