/*
 * Immutable filter pairing a receive status with a period choice.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

import java.time.LocalDate

@Immutable
data class ReferralFilter(
    val receiveStatus: ReceiveStatus,
    val period: Period
) {
    enum class ReceiveStatus {
        All,
        Received,
        Expected
    }

    sealed interface Period {
        data object AllTime : Period
        data object Week : Period
        data object Month : Period
        data object Year : Period
        /**
         * Custom range; both bounds are dates without time, and nothing here checks their order.
         */
        data class YourRange(val dateFrom: LocalDate, val dateTo: LocalDate) : Period
    }
}
