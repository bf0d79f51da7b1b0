package com.garmetor.common.feature.finances.domain

import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter

/**
 * One shared filter value, so every use of it produces the same cache key text.
 */
val DEFAULT_TRANSACTIONS_FILTER = TransactionsFilter("", "", "", null)
