/*
 * Wraps one TradeHistory as a cache entry, tied to the account, pagination state and filters it
 * was loaded with.
 */
package com.garmetor.jaldalia.feature.portfolio.data.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory

internal data class HistoryCache(
    override val value: TradeHistory,
    val accountId: AccountId,
    val paginationInfo: PaginationInfo,
    val filters: Map<String, String>,
) : Cache<TradeHistory> {

    /**
     * The key is recomputed on each read from the current page, so a copy with another page gives
     * a different key.
     */
    override val key: String
        get() = historyCacheKey(accountId, paginationInfo.currentPage, filters)
}
