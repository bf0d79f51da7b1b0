/*
 * Wraps the Material3 date picker in the app theme and reports the chosen day to the caller as a
 * LocalDate. A remembered picker state is seeded once from the given date, and an effect keyed on
 * its selected millis converts each new selection and forwards it. The theme's headline3 text
 * style is applied around the picker, and its colours come from a palette that is built once from
 * AppTheme.colors. The same palette also styles the text field the user sees after switching to
 * input mode.
 */
package com.garmetor.uikit.component.datepicker

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmetor.core.domain.date.toEpochMillis
import com.garmetor.core.domain.date.toLocalDate
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate

/**
 * Composable function that displays a date picker
 * Used for selecting a date from a calendar view
 */
@Composable
fun DatePicker(
    onDateSelect: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    date: LocalDate = LocalDate.now(),
) {
    // The state is remembered, so the date is read only on first composition. Passing a different
    // date later does not move the selection.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = date.toEpochMillis()
    )

    // The effect also runs on first composition, so onDateSelect fires once with the initial date
    // before the user touches anything. After that it fires again only when the selected millis
    // value changes.
    LaunchedEffect(state.selectedDateMillis) {
        // A cleared selection leaves selectedDateMillis null, and then nothing is forwarded.
        state.selectedDateMillis?.toLocalDate()?.let(onDateSelect)
    }

    // Makes headline3 the ambient text style for everything composed inside the picker.
    ProvideTextStyle(
        value = AppTheme.typography.headline3,
    ) {
        // The fully qualified name reaches the Material3 composable rather than this same-named
        // wrapper. The empty title slot hides the title. The remembered dateFormatter keeps one
        // formatter instance across recompositions. showModeToggle lets the user switch to typed
        // input, which is styled by dateTextFieldColors.
        androidx.compose.material3.DatePicker(
            state = state,
            modifier = modifier,
            dateFormatter = remember { DatePickerDefaults.dateFormatter() },
            title = {},
            showModeToggle = true,
            colors = rememberDatePickerColors()
        )
    }
}

/**
 * Maps each date-picker and text-field colour role onto an AppTheme colour. Disabled roles get
 * contentTertiary at 40% alpha, and error roles get contentNegative.
 */
@Composable
private fun rememberDatePickerColors(): DatePickerColors {
    // The palette is read here, outside remember, so the remember lambda only captures the value
    // it was given.
    val colors = AppTheme.colors
    // This remember has no keys, so the colours are built on first composition and then kept. A
    // later change to AppTheme.colors is not reflected until this call leaves composition and
    // enters it again.
    return remember {
        // Selected days use contentAccent with contentOnAccent text, and days inside a selected
        // range get the same pair. Today is marked only by an accent-coloured border and text.
        DatePickerColors(
            containerColor = colors.surfaceLayer3,
            titleContentColor = colors.contentTertiary,
            headlineContentColor = colors.contentPrimary,
            weekdayContentColor = colors.contentPrimary,
            subheadContentColor = colors.contentPrimary,
            navigationContentColor = colors.contentSecondary,
            yearContentColor = colors.contentSecondary,
            disabledYearContentColor = colors.contentTertiary.copy(alpha = 0.4f),
            currentYearContentColor = colors.contentPrimary,
            selectedYearContentColor = colors.contentPrimary,
            disabledSelectedYearContentColor = colors.contentTertiary.copy(alpha = 0.4f),
            selectedYearContainerColor = colors.surfaceBackground,
            disabledSelectedYearContainerColor = colors.contentTertiary.copy(alpha = 0.4f),
            dayContentColor = colors.contentPrimary,
            disabledDayContentColor = colors.contentTertiary.copy(alpha = 0.4f),
            selectedDayContentColor = colors.contentOnAccent,
            disabledSelectedDayContentColor = colors.contentTertiary.copy(alpha = 0.4f),
            selectedDayContainerColor = colors.contentAccent,
            disabledSelectedDayContainerColor = colors.contentTertiary.copy(alpha = 0.4f),
            todayContentColor = colors.contentAccent,
            todayDateBorderColor = colors.contentAccent,
            dayInSelectionRangeContentColor = colors.contentOnAccent,
            dayInSelectionRangeContainerColor = colors.contentAccent,
            dividerColor = colors.borderRegular,
            dateTextFieldColors = TextFieldColors(
                focusedTextColor = colors.contentPrimary,
                unfocusedTextColor = colors.contentPrimary,
                disabledTextColor = colors.contentTertiary,
                cursorColor = colors.contentAccent,
                errorCursorColor = colors.contentAccent,
                errorContainerColor = colors.surfaceBackground,
                textSelectionColors = TextSelectionColors(
                    handleColor = colors.contentAccent,
                    backgroundColor = colors.surfaceLayer1,
                ),
                focusedLabelColor = colors.contentAccent,
                disabledLabelColor = colors.contentTertiary,
                disabledPlaceholderColor = colors.contentTertiary,
                errorLabelColor = colors.contentNegative,
                errorIndicatorColor = colors.contentNegative,
                focusedLeadingIconColor = colors.contentPrimary,
                unfocusedLeadingIconColor = colors.contentSecondary,
                disabledLeadingIconColor = colors.contentTertiary,
                errorLeadingIconColor = colors.contentNegative,
                focusedTrailingIconColor = colors.contentPrimary,
                unfocusedTrailingIconColor = colors.contentSecondary,
                disabledTrailingIconColor = colors.contentTertiary,
                errorTrailingIconColor = colors.contentNegative,
                unfocusedLabelColor = colors.contentTertiary,
                focusedPlaceholderColor = colors.contentSecondary,
                unfocusedPlaceholderColor = colors.contentTertiary,
                errorPlaceholderColor = colors.contentNegative,
                focusedSupportingTextColor = colors.contentSecondary,
                unfocusedSupportingTextColor = colors.contentTertiary,
                errorSupportingTextColor = colors.contentNegative,
                focusedPrefixColor = colors.contentPrimary,
                unfocusedPrefixColor = colors.contentSecondary,
                disabledPrefixColor = colors.contentTertiary,
                errorPrefixColor = colors.contentNegative,
                focusedSuffixColor = colors.contentPrimary,
                unfocusedSuffixColor = colors.contentSecondary,
                disabledSuffixColor = colors.contentTertiary,
                errorSuffixColor = colors.contentNegative,
                disabledContainerColor = colors.surfaceLayerTranslucent,
                disabledIndicatorColor = colors.contentSecondary,
                disabledSupportingTextColor = colors.contentTertiary,
                errorTextColor = colors.contentNegative,
                focusedContainerColor = colors.surfaceBackground,
                focusedIndicatorColor = colors.contentAccent,
                unfocusedContainerColor = colors.surfaceBackground,
                unfocusedIndicatorColor = colors.contentPrimary,
            )
        )
    }
}
