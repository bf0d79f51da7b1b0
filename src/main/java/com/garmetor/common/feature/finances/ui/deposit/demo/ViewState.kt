/*
 * Holds the immutable UI state of the demo deposit screen. Account number and balance are null by
 * default, and amount starts at 1000 with scale 2, that is 1000.00.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.domain.entity.Balance
import com.garmetor.uikit.component.textfield.toTextFieldValue

import java.math.BigDecimal

@Immutable
data class ViewState(
    val demoAccountNumber: String? = null,
    val depositInProgress: Boolean = false,
    val balance: Balance? = null,
    val amount: TextFieldValue = BigDecimal("1000").setScale(2).toTextFieldValue(),
    val amountReplacements: List<BigDecimal> = emptyList(),
)
