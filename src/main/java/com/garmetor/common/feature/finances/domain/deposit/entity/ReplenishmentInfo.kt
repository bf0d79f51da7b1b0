/*
 * Carries a deposit replenishment's commission, minimum and amount as strings, with its currency
 * and an optional promo code result.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

import com.garmetor.common.domain.entity.money.Currency

data class ReplenishmentInfo(
    val commission: String,
    val minAmount: String,
    val amount: String,
    val currency: Currency,
    val promoCode: PromoCode?,
) {
    /**
     * In Valid, the terms and the bonus are each nullable, so either can be missing.
     */
    sealed interface PromoCode {
        data object Invalid : PromoCode

        data class Valid(val termsText: String?, val bonusAmount: String?) : PromoCode
    }
}
