/*
 * Carries a withdrawal info request's inputs as strings; only purse and currency may be null.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

data class GetWithdrawalInfoParams(
    val purse: String?,
    val accountNumber: String,
    val method: String,
    val amount: String,
    val inPaymentCurrency: InPaymentCurrency,
    val currency: String?
)
