/*
 * Groups an amount input, a currency selector, suggested amount strings and an optional minimum
 * into one value that Compose treats as immutable.
 */
package com.garmetor.common.feature.finances.ui.deposit.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector

@Immutable
data class AmountField(
    val amountField: Input,
    val currencyField: Selector,
    val preselectedAmounts: List<String>,
    val minAmount: String?
)
