/*
 * Renders a labelled date field that opens a date dialog and reports the chosen date through
 * onSelectDate. The caller owns the value. A local expanded flag controls the dialog, and it
 * closes again whenever a new value arrives. While the dialog is open, a draft date is kept
 * locally and is only reported on OK.
 */
package com.garmetor.common.feature.finances.ui.component.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.datepicker.DatePickerDialog
import com.garmetor.uikit.component.textfield.FieldDecoration
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate

@Composable
internal fun DateField(
    picker: DatePicker,
    onSelectDate: (DatePicker.DateValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    val value = picker.value
    // Resets to closed whenever the picker's value changes
    var expanded by remember(value) { mutableStateOf(false) }

    // Both dismiss and OK go through this, so either path closes the dialog.
    fun toggleDialog() {
        expanded = !expanded
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = picker.label,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
            modifier = Modifier.padding(start = 16.dp),
        )

        // The tap flips expanded directly, the same flip toggleDialog makes, so tapping the field
        // opens the dialog.
        FieldDecoration(
            content = {
                Text(
                    text = value.format(UI_DATE_FORMATTER_DAY_MONTH_YEAR),
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPrimary,
                )
            },
            modifier = Modifier.clickable { expanded = !expanded },
            hasError = picker.hasError,
            trailing = {
                Icon(
                    painter = painterResource(R.drawable.ic_calendar_24),
                    contentDescription = "expand date picker",
                    tint = AppTheme.colors.contentTertiary,
                )
            },
        )

        FormFieldHint(
            state = picker.externalValidation,
            hint = picker.hint,
        )
    }

    if (expanded) {
        // This state leaves composition whenever expanded is false, so the draft is rebuilt from
        // the current value on each opening. A value that is not a DatePicker.Date starts the
        // draft at today.
        var selectedDate by remember(expanded, value) {
            mutableStateOf(
                when (value) {
                    is DatePicker.Date -> value.value
                    else -> LocalDate.now()
                },
            )
        }

        // Reports the draft first, then closes the dialog, also when the date is unchanged.
        fun confirm() {
            onSelectDate(DatePicker.Date(selectedDate))
            toggleDialog()
        }

        // Picking a day only updates the draft. Dismissing closes the dialog without calling
        // onSelectDate, so the caller's value stays unchanged.
        DatePickerDialog(
            date = selectedDate,
            onSelectionConfirmed = { selectedDate = it },
            onDismissRequest = ::toggleDialog,
            onOkClick = ::confirm,
        )
    }
}
