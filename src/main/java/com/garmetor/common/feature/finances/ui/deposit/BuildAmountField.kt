/*
 * Builds an AmountField from a form's amount input and currency selector, turning missing preset
 * options into an empty list.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.AmountField
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector

private inline fun buildAmountField(
    amountFormField: FormField?,
    currencyFormField: FormField?,
    options: List<String>?,
    minAmount: String?
): AmountField? =
    if (amountFormField is Input && currencyFormField is Selector) {
        AmountField(
            amountFormField,
            currencyFormField,
            options.orEmpty(),
            minAmount
        )
    } else {
        // Reached when either field is null or not of the expected type.
        null
    }
