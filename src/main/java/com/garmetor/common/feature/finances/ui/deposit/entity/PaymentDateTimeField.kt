/*
 * Pairs a date picker with a separate time input, held together as one value that Compose treats
 * as immutable.
 */
package com.garmetor.common.feature.finances.ui.deposit.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.Input

@Immutable
data class PaymentDateTimeField(
    val date: DatePicker,
    val time: Input
)
