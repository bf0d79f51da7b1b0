/*
 * Turns a replenishment promo code and its current form input into a PromoCodeField for the
 * deposit screen. It does this by delegating to the toUiModel mapper, and it is private to this
 * file.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField
import com.garmetor.common.feature.finances.ui.deposit.mapper.toUiModel
import com.garmetor.common.feature.form.domain.entity.Input

private fun mapPromoCodeField(
    promoCode: ReplenishmentInfo.PromoCode,
    input: Input,
): PromoCodeField {
    return toUiModel(promoCode, input)
}
