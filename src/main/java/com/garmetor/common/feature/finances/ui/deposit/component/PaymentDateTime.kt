/*
 * Shows a payment's date and time pickers side by side in one full-width row, and sends each edit
 * to a single change callback tagged with the id of the field that changed.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.ui.component.form.DateField
import com.garmetor.common.feature.finances.ui.component.form.TimeField
import com.garmetor.common.feature.finances.ui.deposit.entity.PaymentDateTimeField
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.uikit.component.HSpacer

@Composable
fun PaymentDateTime(
    paymentDateTimeField: PaymentDateTimeField,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // Both fields have weight 1f, so they split evenly the width left after the fixed spacer: a
    // 336dp row minus 16dp leaves 160dp for each.
    DateField(
        picker = paymentDateTimeField.date,
        onSelectDate = { onFieldChange(paymentDateTimeField.date.id, it) },
        modifier = Modifier.weight(weight = 1f),
    )

    HSpacer(16.dp)

    // This shares the date field's callback, so only the id passed tells the caller which part
    // changed.
    TimeField(
        time = paymentDateTimeField.time,
        onValueChanged = { onFieldChange(paymentDateTimeField.time.id, it) },
        modifier = Modifier.weight(weight = 1f),
    )
}
