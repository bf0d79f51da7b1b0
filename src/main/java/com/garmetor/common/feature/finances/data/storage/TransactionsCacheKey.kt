/*
 * Builds the cache key for a transactions page by joining purse, page and filter with hyphens.
 */
@file:JvmName("TransactionsCacheKt")

package com.garmetor.common.feature.finances.data.storage

import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter

fun transactionsCacheKey(
  purse: String?,
  page: Int?,
  filter: TransactionsFilter,
) = "$purse-$page-$filter"
