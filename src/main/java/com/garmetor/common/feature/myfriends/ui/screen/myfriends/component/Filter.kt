/*
 * Builds the referral filter panel for the friends list. It has a header with reset and cancel
 * actions, a reward-status radio group, a period radio group with an optional custom date range,
 * an error line and an apply button. All state is hoisted: Filter receives the current
 * ReferralFilter, the range dates, the validation errors and the date picker visibility and type,
 * and reports user choices back only through callbacks. Filter hands these down to
 * StatusRemuneration and Period, which both draw their rows with FilterItem. The only local state
 * is the date being edited in an open picker dialog, which reaches the caller only when OK is
 * pressed.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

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

import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.ui.R
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.ViewState
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.DatePeriodError
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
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
 * Stateless panel that stacks the filter sections top to bottom and forwards every callback
 * unchanged. The errors list drives both the message under the period section and whether apply is
 * enabled. The body runs inside with(AppTheme), so colors and typography resolve against the theme
 * object directly.
 */
@Composable
internal fun Filter(
    filter: ReferralFilter,
    onStatusSelected: (ReferralFilter.ReceiveStatus) -> Unit,
    onPeriodSelected: (ReferralFilter.Period) -> Unit,
    onApplyClick: () -> Unit,
    onResetClick: () -> Unit,
    onCancelClick: () -> Unit,
    fromDate: LocalDate?,
    toDate: LocalDate,
    errors: List<DatePeriodError>,
    onFromDateSelected: (LocalDate) -> Unit,
    onToDateSelected: (LocalDate) -> Unit,
    isDatePickerVisible: Boolean,
    datePickerType: ViewState.DatePickerType,
    onShowFromDatePicker: () -> Unit,
    onShowToDatePicker: () -> Unit,
    onHideDatePicker: () -> Unit,
    modifier: Modifier = Modifier
) = with(AppTheme) {
    // The whole panel scrolls vertically, so the custom range row, the error text and the apply
    // button stay reachable when the period section grows on small screens.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VSpacer(16.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reset and cancel only invoke their callbacks; clearing the filter or closing the
            // panel is left to the caller.
            TextButton(
                onClick = onResetClick
            ) {
                Text(
                    stringResource(TranslationsR.string.reset),
                    color = colors.contentAccent,
                    style = typography.body1,
                )
            }

            WSpacer()

            Text(
                stringResource(TranslationsR.string.filter),
                color = colors.contentPrimary,
                style = typography.subhead1
            )

            WSpacer()

            TextButton(
                onClick = onCancelClick
            ) {
                Text(
                    stringResource(TranslationsR.string.action_cancel),
                    color = colors.contentAccent,
                    style = typography.body1,
                )
            }
        }

        VSpacer(16.dp)

        // The highlighted status comes from filter.receiveStatus and choices go straight to
        // onStatusSelected, so the radio selection moves only after the caller updates filter.
        StatusRemuneration(
            status = filter.receiveStatus,
            onStatusSelected = onStatusSelected
        )

        VSpacer(24.dp)

        // Period also receives errors so it can outline whichever date field is at fault, while
        // the message text is produced below.
        Period(
            period = filter.period,
            fromDate = fromDate,
            toDate = toDate,
            datePickerType = datePickerType,
            isDatePickerVisible = isDatePickerVisible,
            onSelectDateFrom = onFromDateSelected,
            onSelectDateTo = onToDateSelected,
            onShowFromDatePicker = onShowFromDatePicker,
            onShowToDatePicker = onShowToDatePicker,
            onHideDatePicker = onHideDatePicker,
            errors = errors,
            onPeriodSelected = onPeriodSelected
        )

        // Only the first error is turned into text, so when several are present the message
        // follows the list order chosen by the caller. Every error still affects the field borders
        // inside Period.
        if (errors.isNotEmpty()) {
            VSpacer(8.dp)

            // The when is used as an expression, so it must cover every DatePeriodError; a new
            // error type will not compile until it gets a message here.
            val errorText = when(errors.first()) {
                DatePeriodError.LaterDateFromPeriod -> stringResource(TranslationsR.string.dateSelect_error_startAfterEnd)
                DatePeriodError.LaterDateToPeriod -> stringResource(TranslationsR.string.dateSelect_error_afterToday)
                DatePeriodError.BeforeDateFromPeriod -> stringResource(TranslationsR.string.dateSelect_error_beforeRegistration)
            }

            Text(
                text = errorText,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = colors.contentNegative,
                style = typography.caption1
            )
        }

        VSpacer(16.dp)

        // Apply stays disabled while any error is present, so onApplyClick is reachable only with
        // an error-free range. The callback takes no arguments, so the caller must already hold
        // the chosen status and period.
        PrimaryButton(
            onClick = onApplyClick,
            enabled = errors.isEmpty(),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(TranslationsR.string.apply))
        }

        VSpacer(16.dp)

    }
}

/**
 * One radio row. The click handler is attached only to the RadioButton, not to the row or the
 * label, so tapping the text does not select the option.
 */
@Composable
internal fun FilterItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        HSpacer(16.dp)

        // The vertical padding on the radio button is what gives each row its height.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 12.dp)
        )

        HSpacer(12.dp)

        // fillMaxWidth takes the remaining row width, pushing the trailing 16.dp spacer to the end
        // of the row.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body1
        )

        HSpacer(16.dp)
    }
}

/**
 * Emits its header, spacer and card as siblings without a wrapping layout, so it relies on being
 * called inside a Column, as Filter does, to stack them. The fixed periods are matched by
 * equality. The custom range is matched by type with is, because YourRange carries dates and any
 * instance counts as selected.
 */
@Composable
internal fun Period(
    period: ReferralFilter.Period,
    fromDate: LocalDate?,
    toDate: LocalDate,
    datePickerType: ViewState.DatePickerType,
    isDatePickerVisible: Boolean,
    onSelectDateFrom: (LocalDate) -> Unit,
    onSelectDateTo: (LocalDate) -> Unit,
    onShowFromDatePicker: () -> Unit,
    onShowToDatePicker: () -> Unit,
    onHideDatePicker: () -> Unit,
    errors: List<DatePeriodError>,
    onPeriodSelected: (ReferralFilter.Period) -> Unit,
) = with(AppTheme) {
    Text(
        text = stringResource(TranslationsR.string.displayPeriod),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = colors.contentSecondary,
        style = typography.subhead2
    )

    VSpacer(8.dp)

    // Card holding the period options, drawn on surfaceLayer1 with 16.dp rounded corners like the
    // status card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each option calls onPeriodSelected with its own value; the highlighted row changes only
        // when the caller passes the new period back in.
        FilterItem(
            text = stringResource(TranslationsR.string.myFriends_detail_filter_allTime),
            selected = period == ReferralFilter.Period.AllTime,
            onClick = { onPeriodSelected(ReferralFilter.Period.AllTime) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        FilterItem(
            text = stringResource(TranslationsR.string.week),
            selected = period == ReferralFilter.Period.Week,
            onClick = { onPeriodSelected(ReferralFilter.Period.Week) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        FilterItem(
            text = stringResource(TranslationsR.string.month),
            selected = period == ReferralFilter.Period.Month,
            onClick = { onPeriodSelected(ReferralFilter.Period.Month) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        FilterItem(
            text = stringResource(TranslationsR.string.year),
            selected = period == ReferralFilter.Period.Year,
            onClick = { onPeriodSelected(ReferralFilter.Period.Year) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        // The custom range option appears only when fromDate is known. Inside the click handler
        // fromDate is smart-cast to non-null, so the let always runs and builds a YourRange that
        // ends at toDate.
        if (fromDate != null) {
            FilterItem(
                text = stringResource(TranslationsR.string.myFriends_detail_filter_customRange),
                selected = period is ReferralFilter.Period.YourRange,
                onClick = {
                    fromDate.let {
                        onPeriodSelected(ReferralFilter.Period.YourRange(it.minusDays(1), toDate))
                    }
                }
            )
        }

        // The date fields and the picker exist only while a custom range is selected. Switching to
        // another period removes them, together with any open dialog.
        if (period is ReferralFilter.Period.YourRange) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                HSpacer(16.dp)

                // The left field opens the start-date picker. Its border turns negative for
                // LaterDateFromPeriod or BeforeDateFromPeriod. Both fields use weight(.5f), so
                // they split the width left after the fixed spacers and the dash equally.
                Button(
                    appearance = ButtonAppearance.Neutral,
                    size = ButtonSize.Large,
                    modifier = Modifier.border(
                        width = 1.dp,
                        shape = RoundedCornerShape(16.dp),
                        color = if (errors.contains(DatePeriodError.LaterDateFromPeriod) || errors.contains(DatePeriodError.BeforeDateFromPeriod)) colors.borderNegative else colors.borderRegular
                    ).weight(.5f),
                    onClick = onShowFromDatePicker,
                    shape = RoundedCornerShape(16.dp),
                    content = {
                        Text(
                            text = fromDate.toString(),
                            color = colors.contentTertiary,
                            style = typography.body1
                        )
                        WSpacer()
                        Icon(
                            painter = painterResource(R.drawable.ic_calendar_24),
                            contentDescription = null,
                            tint = colors.contentTertiary
                        )
                    }
                )

                HSpacer(8.dp)

                Text(
                    text = "–",
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )

                HSpacer(8.dp)

                // The right field opens the end-date picker and is outlined in the negative colour
                // only for LaterDateToPeriod.
                Button(
                    appearance = ButtonAppearance.Neutral,
                    size = ButtonSize.Large,
                    modifier = Modifier.border(
                        width = 1.dp,
                        shape = RoundedCornerShape(16.dp),
                        color = if (errors.contains(DatePeriodError.LaterDateToPeriod)) colors.borderNegative else colors.borderRegular
                    ).weight(.5f),
                    onClick = onShowToDatePicker,
                    shape = RoundedCornerShape(16.dp),
                    content = {
                        Text(
                            text = toDate.toString(),
                            color = colors.contentTertiary,
                            style = typography.body1
                        )
                        WSpacer()
                        Icon(
                            painter = painterResource(R.drawable.ic_calendar_24),
                            contentDescription = null,
                            tint = colors.contentTertiary
                        )
                    }
                )

                HSpacer(16.dp)
            }

            VSpacer(16.dp)

            // Both visibility and picker type are caller state: onShowFromDatePicker and
            // onShowToDatePicker are expected to set them, and onHideDatePicker clears them.
            if (isDatePickerVisible) {
                when (datePickerType) {
                    ViewState.DatePickerType.DateFrom -> {
                        fromDate?.let {
                            // The draft date is remembered with isDatePickerVisible and the
                            // committed start date as keys. Each time the dialog opens, or the
                            // caller changes fromDate, the draft restarts from the current value.
                            // Confirming a selection inside the dialog only updates this draft.
                            var selectedDate by remember(isDatePickerVisible, it) { mutableStateOf(it) }

                            // Dismissing calls onHideDatePicker without onSelectDateFrom, which
                            // discards the draft. OK first reports the draft and then hides, so
                            // the caller receives the new date before the picker closes.
                            DatePickerDialog(
                                date = selectedDate,
                                onSelectionConfirmed = { date -> selectedDate = date },
                                onDismissRequest = onHideDatePicker,
                                onOkClick = {
                                    onSelectDateFrom(selectedDate)
                                    onHideDatePicker()
                                }
                            )
                        }
                    }
                    ViewState.DatePickerType.DateTo -> {
                        // Follows the same draft pattern as the start picker, keyed on toDate.
                        // Because toDate is non-null, no null guard is needed here.
                        var selectedDate by remember(isDatePickerVisible, toDate) { mutableStateOf(toDate) }

                        DatePickerDialog(
                            date = selectedDate,
                            onSelectionConfirmed = { date -> selectedDate = date },
                            onDismissRequest = onHideDatePicker,
                            onOkClick = {
                                onSelectDateTo(selectedDate)
                                onHideDatePicker()
                            }
                        )
                    }
                }
            }
        }

    }
}

/**
 * Reward status section, built like Period: a header text and a card of three radio rows, emitted
 * as siblings for the enclosing Column to stack. Selection compares status by equality against the
 * three ReceiveStatus values, and each row reports its own value through onStatusSelected.
 */
@Composable
internal fun StatusRemuneration(
    status: ReferralFilter.ReceiveStatus,
    onStatusSelected: (ReferralFilter.ReceiveStatus) -> Unit
) = with(AppTheme) {
    Text(
        text = stringResource(TranslationsR.string.myFriends_filter_reward_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = colors.contentSecondary,
        style = typography.subhead2
    )

    VSpacer(8.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        FilterItem(
            text = stringResource(TranslationsR.string.all),
            selected = status == ReferralFilter.ReceiveStatus.All,
            onClick = { onStatusSelected(ReferralFilter.ReceiveStatus.All) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        FilterItem(
            text = stringResource(TranslationsR.string.myFriends_filter_reward_got),
            selected = status == ReferralFilter.ReceiveStatus.Received,
            onClick = { onStatusSelected(ReferralFilter.ReceiveStatus.Received) }
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        FilterItem(
            text = stringResource(TranslationsR.string.myFriends_filter_reward_wait),
            selected = status == ReferralFilter.ReceiveStatus.Expected,
            onClick = { onStatusSelected(ReferralFilter.ReceiveStatus.Expected) }
        )

    }
}
