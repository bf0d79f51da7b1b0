/*
 * Shows a labelled, read-only date field that opens a date picker dialog when tapped and reports a
 * date upward only when OK is pressed. The committed date lives in the DatePicker entity passed
 * in, while the open flag and a draft date are kept locally with remember. Tapping the field
 * toggles the dialog, and confirming inside the dialog edits only the draft. OK sends
 * DatePicker.Date(draft) through onSelectDate and then closes the dialog, while dismissing closes
 * it without reporting anything.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.component.datepicker.DatePickerDialog
import com.garmetor.uikit.component.textfield.FieldDecoration
import java.time.LocalDate

// Calendar icon shown as the trailing content of the date field.
internal val dateExpandIcon: @Composable (Dp) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_calendar_24),
        contentDescription = "expand date picker",
        tint = AppTheme.colors.contentTertiary,
    )
}


@Suppress("LongMethod")
@Composable
internal fun DateField(
    picker: DatePicker,
    onSelectDate: (DatePicker.DateValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dateValue = picker.value
    // Keyed on the picker value, so a new value recreates this as false and closes the dialog.
    // Confirming closes it too, as confirming an unchanged date keeps the value.
    val isExpanded = remember(dateValue) { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = picker.label,
            modifier = Modifier.padding(start = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        // The shown text formats the committed value rather than the draft, so it changes only
        // after the caller passes back a picker with the new date.
        FieldDecoration(
            content = {
                Text(
                    text = dateValue.format(UI_DATE_FORMATTER_DAY_MONTH_YEAR),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                )
            },
            modifier = Modifier.clickable { isExpanded.toggle() },
            hasError = picker.hasError,
            trailing = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
        )
        FormFieldHint(state = picker.externalValidation, hint = picker.hint)
        if (isExpanded.value) {
            // This block is composed only while the dialog is open, so closing drops the draft and
            // reopening seeds it again from the committed value. A value that is not a
            // DatePicker.Date seeds today's date.
            val selectedDate = remember(isExpanded.value, dateValue) {
                mutableStateOf(
                    when (dateValue) {
                        is DatePicker.Date -> dateValue.value
                        else -> LocalDate.now()
                    }
                )
            }
            // For example, choosing a date in the dialog stores it in the draft, and OK then calls
            // onSelectDate(DatePicker.Date(thatDate)) before toggling the flag back to false.
            DatePickerDialog(
                date = selectedDate.value,
                onSelectionConfirmed = { selectedDate.setSelectedDate(it) },
                onDismissRequest = { isExpanded.toggle() },
                onOkClick = {
                    onSelectDate(DatePicker.Date(selectedDate.value))
                    isExpanded.toggle()
                },
            )
        }
    }
}

private fun MutableState<LocalDate>.setSelectedDate(date: LocalDate) {
    value = date
}

/**
 * Flips the flag both ways, so the same call opens the dialog from the field and closes it from
 * dismiss or OK.
 */
private fun MutableState<Boolean>.toggle() {
    value = value.not()
}
