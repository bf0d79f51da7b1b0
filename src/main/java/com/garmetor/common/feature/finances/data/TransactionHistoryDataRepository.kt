/*
 * Serves transaction history from a remote API and keeps the latest page set in an in-memory state
 * flow for observers. fetchTransactionHistory decides through shouldUpdate whether to call the
 * API, then writes the mapped response into the flow. transactions() and transactionsPagination()
 * read from that same flow and skip its initial null, so they emit nothing until a fetch has
 * stored a value. The count, filter-form and cancel calls go straight to the API and never touch
 * the cache. The three filtered calls build their query parameters from the filter in the same
 * way.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.finances.data.mappers.toEndDate
import com.garmetor.common.feature.finances.data.mappers.toStartDate
import com.garmetor.common.feature.finances.data.mappers.toStorageModel
import com.garmetor.common.feature.finances.data.mappers.toTransactionsFilter
import com.garmetor.common.feature.finances.data.storage.TransactionsCache
import com.garmetor.common.feature.finances.data.storage.transactionsCacheKey
import com.garmetor.common.feature.finances.domain.TransactionHistoryRepository
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(FinancesScope::class)
class TransactionHistoryDataRepository @Inject constructor(
    private val api: TransactionHistoryApi
) : TransactionHistoryRepository {

    /**
     * Stays null until the first fetch; both observing flows read their values from this single
     * holder.
     */
    private val transactionsCache: MutableStateFlow<TransactionsCache?> = MutableStateFlow(null)

    override fun transactions(): Flow<List<Transaction>> {
        return transactionsCache.filterNotNull().map { cache -> cache.value }
    }

    override fun transactionsPagination(): Flow<PaginationInfo?> {
        return transactionsCache.filterNotNull().map { cache -> cache.pagination }
    }

    override suspend fun fetchTransactionHistory(
        purse: String?,
        page: Int,
        filter: TransactionsFilter,
        cacheStrategy: CacheStrategy
    ) = withContext(Dispatchers.IO) {
        // Builds a key from purse, page and filter and checks it with shouldUpdate under the given
        // cacheStrategy; when that returns false, no request is made and observers keep the
        // current value.
        if (transactionsCache.value.shouldUpdate(
                transactionsCacheKey(purse, page, filter),
                cacheStrategy
            )
        ){
                        // The period becomes start and end dates; blank currency, type or status
                        // strings are sent as null, so a currency of "  " counts the same as no
                        // currency.
                        val response = api.getTransactionHistory(
                page = page,
                from = filter.period?.toStartDate(),
                to = filter.period?.toEndDate(),
                currency = filter.currency?.takeIf { f -> f.isNotBlank() },
                type = filter.transactionType?.takeIf { f -> f.isNotBlank() },
                status = filter.status?.takeIf { f -> f.isNotBlank() },
                purse = purse
            )
            // Page 1 drops any stored list so a new query starts fresh; any later page passes the
            // current list as previousValues, so page 2 is built on what page 1 stored.
            transactionsCache.update { cache ->
                val oldValue = if (page == 1) null else cache?.value
                response.toStorageModel(
                    purse = purse,
                    filter = filter,
                    previousValues = oldValue
                )
            }
        }
    }

    /**
     * A null count from the API yields 0.
     */
    override suspend fun getTransactionsCount(filter: TransactionsFilter): Int {
        return withContext(Dispatchers.IO) {
            api.getTransactionsHistoryCount(
                from = filter.period?.toStartDate(),
                to = filter.period?.toEndDate(),
                currency = filter.currency?.takeIf { f -> f.isNotBlank() },
                type = filter.transactionType?.takeIf { f -> f.isNotBlank() },
                status = filter.status?.takeIf { f -> f.isNotBlank() },
            ).count ?: 0
        }
    }

    override suspend fun getFilterForm(filter: TransactionsFilter): TransactionsFilterForm {
        return withContext(Dispatchers.IO) {
            api.getTransactionHistoryFilter(
                from = filter.period?.toStartDate(),
                to = filter.period?.toEndDate(),
                currency = filter.currency?.takeIf { f -> f.isNotBlank() },
                type = filter.transactionType?.takeIf { f -> f.isNotBlank() },
                status = filter.status?.takeIf { f -> f.isNotBlank() },
            )
                .toTransactionsFilter()
        }
    }

    /**
     * Unlike the other calls, this one is not switched to Dispatchers.IO, and the cached list is
     * left unchanged after cancelling.
     */
    override suspend fun cancelTransaction(id: String) {
        api.cancelTransaction(id)
    }
}
