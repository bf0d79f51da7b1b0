/*
 * Holds the amount form input together with an optional currency string, which Compose treats as
 * immutable.
 */
package com.garmetor.common.feature.finances.ui.transfer.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Input

@Immutable
data class TransferAmountField(val amountField: Input, val currency: String?)
