/*
 * Pairs a trade history with the page and filters it belongs to, keyed by both.
 */
package app.history

import app.chart.model.TradeHistory
import app.config4.KeyValue
import app.pagination.PaginationInfo
import app.util3.buildKey

data class HistoryCache(
    override val value: TradeHistory,
    val paginationInfo: PaginationInfo,
    val filters: Map<String, Any?>
) : KeyValue<TradeHistory> {

    /**
     * Recomputed on each read; only the current page and filters feed it, not other pagination
     * fields.
     */
    override val key: String
        get() = buildKey(paginationInfo.currentPage, filters)
}
