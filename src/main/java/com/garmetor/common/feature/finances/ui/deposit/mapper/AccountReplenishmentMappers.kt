/*
 * Maps a promo code check result and its form input into the promo code field model. A null input
 * gives no field, and an input with no value gives a field without state. Otherwise the state
 * follows the kind of promo code result.
 */
package com.garmetor.common.feature.finances.ui.deposit.mapper

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.form.domain.entity.Input

internal fun ReplenishmentInfo.PromoCode?.toUiModel(
    field: Input?,
): PromoCodeField? = when {
    field?.value == null -> if (field != null) PromoCodeField(state = null) else null
    else -> {
        // Invalid is always shown as invalid. Valid counts as valid only while the input has no
        // error, and it carries the bonus amount and terms.
        val state: PromoCodeField.State? = when (this) {
            null -> null
            is ReplenishmentInfo.PromoCode.Invalid -> PromoCodeField.State(
                value = field.value.text,
                isValid = false,
                bonus = null,
            )
            is ReplenishmentInfo.PromoCode.Valid -> PromoCodeField.State(
                value = field.value.text,
                isValid = !field.hasError,
                bonus = PromoCodeField.State.Bonus(
                    amount = bonusAmount,
                    terms = termsText,
                ),
            )
        }

        PromoCodeField(
            state = state,
        )
    }
}
