/*
 * Provides transaction history data. fetchTransactionHistory loads one page for a purse, filter
 * and cache strategy, and the result is read back through the nullable transactions and pagination
 * flows. The count and the filter form are computed for a given filter on demand.
 */
package com.garmetor.common.feature.finances.domain

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.flow.Flow

interface TransactionHistoryRepository {

  fun transactions(): Flow<List<Transaction>?>

  fun transactionsPagination(): Flow<PaginationInfo?>

  /**
   * Callers start at page 1 and advance while currentPage is below pageCount.
   */
  suspend fun fetchTransactionHistory(
    purse: String?,
    page: Int,
    filter: TransactionsFilter,
    cacheStrategy: CacheStrategy,
  )

  suspend fun cancelTransaction(id: String)

  suspend fun getTransactionsCount(filter: TransactionsFilter): Int

  suspend fun getFilterForm(filter: TransactionsFilter): TransactionsFilterForm
}
