/*
 * Pairs a receive-status choice with a period; the fixed periods are singleton objects, while
 * YourRange carries its own dates.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class ReferralFilter(
    val receiveStatus: ReceiveStatus,
    val period: Period,
) {
    enum class ReceiveStatus {
        All, Received, Expected
    }

    sealed interface Period {
        data object Week: Period
        data object Month: Period
        data object Year: Period
        data object AllTime: Period
        /**
         * The only period that holds data; because Period is sealed, an exhaustive when must
         * handle this case to read dateFrom and dateTo.
         */
        data class YourRange(
            val dateFrom: LocalDate,
            val dateTo: LocalDate,
        ): Period
    }
}
