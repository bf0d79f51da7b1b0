/*
 * Holds one cached list of transactions along with the purse, filter and pagination it was fetched
 * for, and derives its key from those same inputs.
 */
package com.garmetor.common.feature.finances.data.storage

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.core.data.storage.Cache

data class TransactionsCache(
  override val value: List<Transaction>,
  val purse: String?,
  val filter: TransactionsFilter,
  val pagination: PaginationInfo?,
) : Cache<List<Transaction>> {
  /**
   * A null pagination puts the text "null" in place of the page number.
   */
  override val key: String
    get() = transactionsCacheKey(purse, pagination?.currentPage, filter)
}
