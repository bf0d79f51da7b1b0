/*
 * Composables that draw labelled form inputs: a selector that shows a payment method, a date
 * picker field, a time picker field, a text input, and a caption line under a field. The date and
 * time fields work the same way. A dialog flag is keyed on the field value, a draft value lives
 * while the dialog is open, and the callback runs only on confirm. The caller must write the new
 * value back into the field, because that change is what resets the flag and closes the dialog.
 * ValueLabel shows either the validation message or the hint below a field.
 */
package app.ui.compose5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import components.SelectorField
import components.ThemedTextField
import dates.timeFormatter
import datepicker.DateSelectionDialog
import dialog.AppAlertDialog
import app.form3.Counterparty
import app.form3.DatePickerField
import app.form3.InputField
import form.InputType
import app.form3.NumericRule
import form.SelectedDate
import form.ValidationError
import app.finance.CardMethod
import theme.LocalThemeColors
import theme.LocalThemeTypography
import util.fieldSuffix
import validation.hasError
import java.time.LocalDate
import java.time.LocalTime

/**
 * Shows the title and the method's toString inside a selector; tapping anywhere on the selector
 * runs function, and the section keeps no selection state of its own.
 */
@Composable
fun TitledSection(title: String, method: CardMethod, function: () -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = LocalThemeColors.current.label,
            style = LocalThemeTypography.current.label
        )
        SelectorField(
            content = { Text(method.toString()) },
            modifier = Modifier.clickable(onClick = function),
            trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
        )
    }
}

@Composable
fun ExpiryField(field: DatePickerField, onValueChange: (LocalDate) -> Unit, modifier: Modifier) {
    val value = field.value
    // Reset whenever the field's value changes, which also closes the dialog after confirming.
    val showDialog = remember(value) { mutableStateOf(false) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = field.label,
            modifier = Modifier.padding(start = 16.dp),
            color = LocalThemeColors.current.label,
            style = LocalThemeTypography.current.label
        )
        SelectorField(
            content = { Text((value as? SelectedDate)?.date?.toString().orEmpty()) },
            modifier = Modifier.clickable { showDialog.value = true },
            isError = hasError(field),
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) }
        )
        ValueLabel(field.validation, field.hint)
    }
    if (showDialog.value) {
        // The draft starts from the chosen date, or today when nothing is chosen, and is rebuilt
        // if the field value changes while the dialog is open.
        val date = remember(showDialog.value, value) {
            mutableStateOf(if (value is SelectedDate) value.date else LocalDate.now())
        }
        // The lambdas update the draft, clear the flag and pass the draft to onValueChange; the
        // confirming one leaves the flag set and relies on the value change to close.
        DateSelectionDialog(
            date.value,
            { date.value = it },
            { showDialog.value = false },
            { onValueChange(date.value) }
        )
    }
}

@Composable
fun ValueLabel(value: Counterparty, text: form.Text) {
    // A ValidationError replaces the hint with its message in the error colour, so only one
    // caption line is ever shown.
    if (value is ValidationError) {
        Text(
            text = value.message,
            modifier = Modifier.fillMaxWidth(),
            color = LocalThemeColors.current.error,
            style = LocalThemeTypography.current.caption
        )
    } else {
        Text(
            text = text.value,
            modifier = Modifier.fillMaxWidth(),
            color = LocalThemeColors.current.hint,
            style = LocalThemeTypography.current.caption
        )
    }
}

@Composable
fun InputField(
    field: InputField,
    placeholder: String,
    function: (String) -> Unit,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = 1
) {
    Column(modifier) {
        // PHONE fields get a phone keyboard; any other type gets a number keyboard when at least
        // one rule is a NumericRule, otherwise text, for example a non-phone field with a
        // NumericRule shows digits.
        val keyboardOptions = when (field.type) {
            InputType.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            else -> KeyboardOptions.Default.copy(
                keyboardType = if (field.rules.any { it is NumericRule }) KeyboardType.Number else KeyboardType.Text
            )
        }
        // The shown text is field.value and each edit is forwarded to function unchanged.
        ThemedTextField(
            value = field.value,
            onValueChange = { text -> function(text) },
            readOnly = false,
            label = field.label,
            placeholder = placeholder,
            suffix = fieldSuffix(field),
            maxLength = field.maxLength,
            isError = hasError(field),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
            cursorColor = LocalThemeColors.current.accent
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeField(field: InputField, function: (LocalTime) -> Unit, modifier: Modifier) {
    val value = field.value
    val hint = field.hint
    // Reset whenever the field's value changes, which also closes the dialog after confirming.
    val showDialog = remember(value) { mutableStateOf(false) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = field.label,
            modifier = Modifier.padding(start = 16.dp),
            color = LocalThemeColors.current.label,
            style = LocalThemeTypography.current.label
        )
        SelectorField(
            content = { Text(value) },
            modifier = Modifier.clickable { showDialog.value = true },
            isError = hasError(field),
            trailingIcon = { Icon(Icons.Default.Schedule, contentDescription = null) }
        )
        ValueLabel(field.validation, hint)
    }
    if (showDialog.value) {
        val time = remember(showDialog.value, value) {
            // A blank value seeds the current time; a non-blank value must match timeFormatter's
            // pattern, or LocalTime.parse throws DateTimeParseException.
            mutableStateOf(if (value.isNotBlank()) LocalTime.parse(value, timeFormatter()) else LocalTime.now())
        }
        AppAlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = { function(time.value) }) {
                    // Confirming only hands the draft to function; the dialog closes when the new
                    // field value resets the flag.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog.value = false }) {
                    // Cancelling clears the flag without calling function, so the draft is
                    // dropped.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            content = {
                val state = rememberTimePickerState(time.value.hour, time.value.minute, is24Hour = true)
                LaunchedEffect(state.hour, state.minute) {
                    time.value = LocalTime.of(state.hour, state.minute)
                }
                TimePicker(state)
            }
        )
    }
}
