/*
 * Ready traders content holding trader lists keyed by account item and a favorite count, which
 * default to an empty map and zero.
 */
package app.calendar2

import app.ralvovo.model.AccountItem

data class TradersReady(
    val favoriteCount: Int = 0,
    val traders: Map<out AccountItem, List<TraderGood>> = emptyMap(),
) : ErrorContent {
    /**
     * Combines the map's hash with the count, so a map hash of 2 and a count of 3 give 2 * 31 + 3
     * = 65.
     */
    override fun hashCode(): Int = traders.hashCode() * 31 + favoriteCount

    override fun toString(): String = "Ready(traders=$traders, favoriteCount=$favoriteCount)"
}
