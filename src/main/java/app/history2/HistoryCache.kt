/*
 * Stores a TradeHistory page as a KeyValue whose key HistoryKeys builds from account, current page
 * and filters, so each combination has its own key.
 */
package app.history2

import app.chart.model.TradeHistory
import app.config4.KeyValue
import app.pagination.PaginationInfo
import app.util3.HistoryKeys
import cache.model.AccountId

data class HistoryCache(
    override val value: TradeHistory,
    val accountId: AccountId,
    val paginationInfo: PaginationInfo,
    val filters: Map<Any?, Any?>
) : KeyValue {
    override fun getKey(): String = HistoryKeys.buildKey(accountId, paginationInfo.currentPage, filters)
}
