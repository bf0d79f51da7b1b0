/*
 * Renders a scrollable referral filter panel. It has a header with clear and reset actions, a
 * reward-status radio group, a period radio group with an optional custom date range, the first
 * date error message, and an apply button. None of these composables hold filter state. They read
 * the ReferralFilter, the dates and the error list passed in, and send every user action to
 * caller-supplied callbacks, so a choice only shows once the caller passes the updated values
 * back. The date picker dialog is shown by showDatePicker, edits the field named by
 * datePickerType, and reports a date only when confirmed.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R as Strings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.ViewState
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.DatePeriodError
import com.garmetor.uikit.component.Button
import com.garmetor.uikit.component.ButtonAppearance
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.datepicker.DatePickerDialog
import com.garmetor.uikit.theme.AppTheme

import java.time.LocalDate

/**
 * Stateless entry point: every visible change comes from new arguments. The dateErrors list drives
 * three things at once: the message under the period card, the enabled state of the apply button,
 * and, through Period, the outline colour of the date buttons.
 */
@Composable
fun Filter(
    filter: ReferralFilter,
    onReceiveStatusSelected: (ReferralFilter.ReceiveStatus) -> Unit,
    onPeriodSelected: (ReferralFilter.Period) -> Unit,
    onApply: () -> Unit,
    onClearClick: () -> Unit,
    onResetClick: () -> Unit,
    startedAt: LocalDate?,
    minValidDateFrom: LocalDate,
    dateErrors: List<DatePeriodError>,
    onDateFromSelected: (LocalDate) -> Unit,
    onDateToSelected: (LocalDate) -> Unit,
    showDatePicker: Boolean,
    datePickerType: ViewState.DatePickerType,
    onDateFromClick: () -> Unit,
    onDateToClick: () -> Unit,
    onHideDatePicker: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its size constraints bound the scroll area.
    // verticalScroll lets the panel grow when the custom range row and the error text are added.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(16.dp)

        // Header row with the clear action at the start, the filter title between two WSpacer
        // calls, and the reset action at the end. The two text buttons only invoke their
        // callbacks.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onClearClick) {}
            WSpacer()
            Text(
                text = stringResource(Strings.string.filter),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1
            )
            WSpacer()
            TextButton(onClick = onResetClick) {}
        }

        VSpacer(16.dp)

        // The status section reads only receiveStatus from the filter. Period below reads only
        // filter.period.
        StatusRemuneration(filter.receiveStatus, onReceiveStatusSelected)

        VSpacer(24.dp)

        // The error list is passed down so Period can outline the date button each error belongs
        // to. The message text itself is rendered here in Filter, below the card.
        Period(
            period = filter.period,
            dateFrom = startedAt,
            dateTo = minValidDateFrom,
            datePickerType = datePickerType,
            showDatePicker = showDatePicker,
            onSelectDateFrom = onDateFromSelected,
            onSelectDateTo = onDateToSelected,
            onDateFromClick = onDateFromClick,
            onDateToClick = onDateToClick,
            onHideDatePicker = onHideDatePicker,
            errors = dateErrors,
            onPeriodSelected = onPeriodSelected
        )

        // Only the first error is shown. For example, with [LaterDateFromPeriod,
        // LaterDateToPeriod] the start-after-end message appears, while Period still outlines both
        // the from and to buttons.
        if (dateErrors.isNotEmpty()) {
            val error = dateErrors.first()
            VSpacer(8.dp)
            Text(
                stringResource(
                    when (error) {
                        // This when is used as an expression argument, so it must cover every
                        // DatePeriodError. A new error type needs a string mapping here before
                        // this compiles.
                        DatePeriodError.LaterDateToPeriod -> Strings.string.dateSelect_error_afterToday
                        DatePeriodError.LaterDateFromPeriod -> Strings.string.dateSelect_error_startAfterEnd
                        DatePeriodError.BeforeDateFromPeriod -> Strings.string.dateSelect_error_beforeRegistration
                    }
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentNegative,
                style = AppTheme.typography.caption1
            )
        }

        VSpacer(16.dp)

        // Apply is enabled only while dateErrors is empty. This is the same list that shows the
        // message above, so the button stays disabled exactly while a message is visible.
        PrimaryButton(
            onClick = onApply,
            modifier = Modifier.fillMaxWidth(),
            enabled = dateErrors.isEmpty(),
            text = { }
        )

        VSpacer(16.dp)
    }
}

/**
 * Draws three mutually exclusive reward-status rows. Each row's selection comes from an equality
 * check against status. A click always calls onSelect with that row's option, even when it is
 * already selected, so duplicate selections reach the caller.
 */
@Composable
fun StatusRemuneration(
    status: ReferralFilter.ReceiveStatus,
    onSelect: (ReferralFilter.ReceiveStatus) -> Unit
) {
    Text(
        stringResource(Strings.string.myFriends_filter_reward_header),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2
    )

    VSpacer(8.dp)

    Column(
        modifier = Modifier.fillMaxWidth().surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterItem(
            title = stringResource(Strings.string.all),
            selected = status == ReferralFilter.ReceiveStatus.All,
            onClick = { onSelect(ReferralFilter.ReceiveStatus.All) }
        )
        // Dividers are inset 16.dp at the start, the same as FilterItem's leading HSpacer, so they
        // start in line with the radio buttons.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        FilterItem(
            title = stringResource(Strings.string.myFriends_filter_reward_got),
            selected = status == ReferralFilter.ReceiveStatus.Received,
            onClick = { onSelect(ReferralFilter.ReceiveStatus.Received) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        FilterItem(
            title = stringResource(Strings.string.myFriends_filter_reward_wait),
            selected = status == ReferralFilter.ReceiveStatus.Expected,
            onClick = { onSelect(ReferralFilter.ReceiveStatus.Expected) }
        )
    }
}

/**
 * Draws four fixed period options plus an optional custom range, and the from/to buttons and
 * picker dialog when a custom range is active. Both date buttons and the dialog report only
 * through callbacks. The new dates appear once the caller passes them back as dateFrom and dateTo.
 */
@Composable
fun Period(
    period: ReferralFilter.Period,
    dateFrom: LocalDate?,
    dateTo: LocalDate,
    datePickerType: ViewState.DatePickerType,
    showDatePicker: Boolean,
    onSelectDateFrom: (LocalDate) -> Unit,
    onSelectDateTo: (LocalDate) -> Unit,
    onDateFromClick: () -> Unit,
    onDateToClick: () -> Unit,
    onHideDatePicker: () -> Unit,
    errors: List<DatePeriodError>,
    onPeriodSelected: (ReferralFilter.Period) -> Unit
) {
    Text(
        stringResource(Strings.string.displayPeriod),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2
    )

    VSpacer(8.dp)

    Column(
        modifier = Modifier.fillMaxWidth().surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterItem(
            title = stringResource(Strings.string.myFriends_detail_filter_allTime),
            selected = period == ReferralFilter.Period.AllTime,
            onClick = { onPeriodSelected(ReferralFilter.Period.AllTime) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        FilterItem(
            title = stringResource(Strings.string.week),
            selected = period == ReferralFilter.Period.Week,
            onClick = { onPeriodSelected(ReferralFilter.Period.Week) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        FilterItem(
            title = stringResource(Strings.string.month),
            selected = period == ReferralFilter.Period.Month,
            onClick = { onPeriodSelected(ReferralFilter.Period.Month) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        FilterItem(
            title = stringResource(Strings.string.year),
            selected = period == ReferralFilter.Period.Year,
            onClick = { onPeriodSelected(ReferralFilter.Period.Year) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp
        )
        // The custom range row is drawn only when dateFrom is non-null, because its click builds a
        // YourRange from that date. Selection uses an is check rather than equality, so any
        // YourRange counts as selected whatever dates it holds.
        if (dateFrom != null) {
            FilterItem(
                title = stringResource(Strings.string.myFriends_detail_filter_customRange),
                selected = period is ReferralFilter.Period.YourRange,
                onClick = {
                    onPeriodSelected(
                        ReferralFilter.Period.YourRange(dateFrom.minusDays(1), dateTo)
                    )
                }
            )
        }
        // The date buttons and the picker exist only while the current period is a YourRange.
        // Switching to any fixed period removes them, and with them any open dialog.
        if (period is ReferralFilter.Period.YourRange) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HSpacer(16.dp)
                // A start-after-end or before-registration error outlines the from button.
                // LaterDateToPeriod outlines only the to button. Both buttons can be marked at
                // once.
                val dateFromError = errors.contains(DatePeriodError.LaterDateFromPeriod) ||
                    errors.contains(DatePeriodError.BeforeDateFromPeriod)
                // Both buttons use weight(0.5f), so they split the row's leftover width equally
                // once the spacers and the dash are measured.
                Button(
                    onClick = onDateFromClick,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = if (dateFromError) {
                                AppTheme.colors.accentRegular
                            } else {
                                AppTheme.colors.borderRegular
                            },
                            shape = RoundedCornerShape(16.dp)
                        )
                        .weight(0.5f),
                    shape = RoundedCornerShape(16.dp),
                    content = {
                        Text(
                            text = dateFrom.toString(),
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.body1
                        )
                        WSpacer()
                        Icon(
                            painter = painterResource(R.drawable.ic_calendar_24),
                            contentDescription = null,
                            tint = AppTheme.colors.contentTertiary
                        )
                    },
                    backgroundTintAppearance = ButtonAppearance.Neutral,
                    size = ButtonSize.Large
                )
                HSpacer(8.dp)
                Text(
                    text = "–",
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )
                HSpacer(8.dp)
                // Only the "after today" error marks the end date button.
                val toDateError = errors.contains(DatePeriodError.LaterDateToPeriod)
                Button(
                    onClick = onDateToClick,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = if (toDateError) {
                                AppTheme.colors.accentRegular
                            } else {
                                AppTheme.colors.borderRegular
                            },
                            shape = RoundedCornerShape(16.dp)
                        )
                        .weight(0.5f),
                    shape = RoundedCornerShape(16.dp),
                    content = {
                        Text(
                            text = dateTo.toString(),
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.body1
                        )
                        WSpacer()
                        Icon(
                            painter = painterResource(R.drawable.ic_calendar_24),
                            contentDescription = null,
                            tint = AppTheme.colors.contentTertiary
                        )
                    },
                    backgroundTintAppearance = ButtonAppearance.Neutral,
                    size = ButtonSize.Large
                )
                HSpacer(16.dp)
            }

            VSpacer(16.dp)

            // Both showDatePicker and the custom range must be active for a dialog to appear.
            // datePickerType then picks which date the dialog edits and which callback receives
            // it.
            if (showDatePicker) {
                when (datePickerType) {
                    ViewState.DatePickerType.DateFrom -> {
                        // The from dialog needs a start date for its initial value. If dateFrom is
                        // null, nothing is drawn even when showDatePicker is true.
                        if (dateFrom != null) {
                            // The picked date is held locally until the dialog is confirmed
                            var selectedDate by remember(showDatePicker, dateFrom) { mutableStateOf(dateFrom) }

                            // Confirming reports the draft date first and then asks the caller to
                            // hide the dialog. Dismissing through onHideDatePicker alone drops the
                            // draft, because remember is keyed on showDatePicker and dateFrom and
                            // starts from dateFrom again when the dialog reopens.
                            fun confirm() {
                                onSelectDateFrom(selectedDate)
                                onHideDatePicker()
                            }

                            // Each change inside the dialog goes through setState into the local
                            // draft only. The caller learns of the date only through confirm.
                            DatePickerDialog(
                                initialDate = selectedDate,
                                setState = { selectedDate = it },
                                onHideDatePicker = onHideDatePicker,
                                onDateSelected = ::confirm
                            )
                        }
                    }

                    ViewState.DatePickerType.DateTo -> {
                        // Same draft-and-confirm pattern for the end date. No null check is needed
                        // because dateTo is non-null, and the draft resets whenever showDatePicker
                        // or dateTo changes.
                        var selectedDate by remember(showDatePicker, dateTo) { mutableStateOf(dateTo) }

                        fun confirm() {
                            onSelectDateTo(selectedDate)
                            onHideDatePicker()
                        }

                        DatePickerDialog(
                            initialDate = selectedDate,
                            setState = { selectedDate = it },
                            onHideDatePicker = onHideDatePicker,
                            onDateSelected = ::confirm
                        )
                    }
                }
            }
        }
    }
}

/**
 * One radio row. onClick is wired only to the RadioButton, so a tap on the title text does not
 * change the selection. The optional modifier is applied to the Row, and the callers in this file
 * pass none.
 */
@Composable
fun FilterItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(16.dp)
        // The 12.dp vertical padding on the radio button sets the row height, because the Row adds
        // no padding of its own.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 12.dp)
        )
        HSpacer(12.dp)
        // fillMaxWidth lets the title take the width left after the leading spacer and radio. The
        // trailing 16.dp spacer is placed after the title.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Start
        )
        HSpacer(16.dp)
    }
}
