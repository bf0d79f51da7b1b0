/*
 * Payment outcome as one of three statuses plus an optional name and message, marked @Immutable
 * for Compose.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

import androidx.compose.runtime.Immutable

@Immutable
data class PaymentResult(
    val status: Status,
    val statusName: String?,
    val statusMessage: String?,
) {
    @Immutable
    enum class Status {
        Success,
        Process,
        Decline,
    }
}
