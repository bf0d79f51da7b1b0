/*
 * Holds one filter selection over transactions: optional currency, type and status strings, plus
 * an optional period.
 */
package com.garmetor.common.feature.finances.domain.entity

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class TransactionsFilter(
    val currency: String?,
    val transactionType: String?,
    val status: String?,
    val period: Period?
) {
    /**
     * Only Custom carries explicit dates; the other periods are singletons that hold no data.
     */
    interface Period {

        data object Week: Period

        data object Month: Period

        data object Year: Period

        @Immutable
        data class Custom(val startDate: LocalDate, val endDate: LocalDate): Period
    }
}
