/*
 * Contract for portfolio trade history: the history, its count and its pagination come out as
 * nullable flows, while suspend calls for an account load data and return nothing, so callers read
 * results from the flows.
 */
package com.garmetor.jaldalia.feature.portfolio.domain

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import kotlinx.coroutines.flow.Flow

interface PortfolioRepository {
    val history: Flow<TradeHistory?>

    val historyCount: Flow<Int?>

    val historyPagination: Flow<PaginationInfo?>

    /**
     * Filter form and symbol default to null, so a plain page fetch needs only the page, cache
     * strategy and account.
     */
    suspend fun fetchHistory(
        page: Int,
        cacheStrategy: CacheStrategy,
        accountId: AccountId,
        filtersForm: Form? = null,
        symbol: String? = null,
    )

    suspend fun fetchHistoryCount(
        accountId: AccountId,
        filtersForm: Form?,
    )

    suspend fun setFavorite(
        symbol: String,
        isFavorite: Boolean,
    )

    suspend fun readHistoryFilterForm(
        accountId: AccountId,
    ): Form?
}
