/*
 * Packs two inputs, a text and an optional selector into one WithdrawalAmountField, keeping their
 * positional order.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.ui.withdrawal.entity.WithdrawalAmountField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector

// The field exists only when both inputs are present.
internal fun buildWithdrawalAmountField(
    firstInput: Input?,
    text: String,
    secondInput: Input?,
    selector: Selector?,
) = if (firstInput != null && secondInput != null)
    /**
     * Smart casts make both inputs non-null here, while the selector may stay null: (a, "x", b,
     * null) still builds a field.
     */
    WithdrawalAmountField(
        firstInput,
        text,
        secondInput,
        selector,
    ) else null
