/*
 * Returns a copy of ViewState with promoCodeField replaced by the given field, and every other
 * field kept.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.PromoCodeField

private fun ViewState.withPromoCodeField(field: PromoCodeField) =
    copy(promoCodeField = field)
