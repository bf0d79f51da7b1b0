/*
 * Wraps the promo-code state, which is null when none is held; when present, it carries the
 * entered value, a validity flag and an optional bonus.
 */
package com.garmetor.common.feature.finances.ui.deposit.entity

import androidx.compose.runtime.Immutable

@Immutable
data class PromoCodeField(
    val state: State?
) {
    @Immutable
    data class State(
        val value: String,
        val isValid: Boolean,
        val bonus: Bonus?
    ) {
        /**
         * Amount and terms are each nullable on their own.
         */
        @Immutable
        data class Bonus(
            val amount: String?,
            val terms: String?
        )
    }
}
