/*
 * Three payment end states, kept apart from PaymentResult.Status.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

enum class PaymentResultType {
    Success,
    Cancel,
    Fail,
}
