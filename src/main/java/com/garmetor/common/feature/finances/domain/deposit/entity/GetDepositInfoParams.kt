/*
 * Fields for a deposit info query; only cardId and promo are nullable, and amount is text.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

data class GetDepositInfoParams(
    val cardId: String?,
    val accountNumber: String,
    val method: String,
    val amount: String,
    val currency: String,
    val promo: String?,
)
