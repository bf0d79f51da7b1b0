/*
 * Holds a trader's pending, opened and copying trades as three separate lists.
 */
package app.ralvovo.model

data class TraderPortfolio(
    val pendingTrades: List<PendingTrade>,
    val openedTrades: List<OpenedTrade>,
    val copyingTrades: List<CopyingTrade>
) {
    /**
     * This is a stored value set at construction, not a getter; copy() runs the constructor, so it
     * is recomputed from the new lists.
     */
    val hasTrades: Boolean = pendingTrades.isNotEmpty() || openedTrades.isNotEmpty() || copyingTrades.isNotEmpty()
}
