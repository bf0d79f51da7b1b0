/*
 * Holds a withdrawal's figures as strings; only minAmount and inPaymentCurrency are always
 * present.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

data class WithdrawalInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?,
    val minAmount: String,
    val amount: String?,
    val transfer: String?,
    val inPaymentCurrency: InPaymentCurrency
)
