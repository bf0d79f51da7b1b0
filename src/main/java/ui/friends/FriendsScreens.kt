/*
 * Draws the referral friends screens with Jetpack Compose: a requirements sheet, a friends list
 * grouped by registration month, a friend's detail sheet, three summary stat cells and a filter
 * sheet for reward and period. Apart from a draft date held while the calendar is open, nothing
 * here keeps state. The caller owns the filter, the custom dates, the validation errors and
 * calendar visibility, and it gets every user action back through callbacks. FriendsFilterSheet
 * stacks RewardFilterSection and PeriodFilter, which build their options from RadioOptionRow, and
 * FriendsList draws each friend through FriendRow. Rows share 16 dp side insets, 0.5 dp dividers
 * inset 16 dp from the start, and 16 dp rounded card backgrounds.
 */
package ui.friends

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import calendar.DateField

import com.litefinance.cabinet.R

import datepicker.DatePickerSheet

import friendsstate.DatePeriodError
import app.access.ReadyState
import friendsstate.ReferralsRequirementsAccessState

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

import images.ImageUrl

import modifiers.roundedBackground

import money.formatMoney

import referrals.AllTimePeriod
import referrals.CustomPeriod
import referrals.FilterPeriod
import referrals.Friend
import referrals.FriendsFilter
import referrals.MonthPeriod
import referrals.RewardFilter
import referrals.WeekPeriod
import referrals.YearPeriod

import styles.dateTimeFormatter
import styles.monthFormatter
import styles.themeColors
import styles.themeTypography

import theme.LocalAppColors
import theme.LocalAppTypography

import uikit.AppButton
import uikit.AppDivider
import uikit.AppIconButton
import uikit.AppRadioButton
import uikit.Avatar
import uikit.ButtonSize
import uikit.ButtonStyle
import uikit.ColumnWeightSpacer
import uikit.HorizontalSpacer
import uikit.PrimaryButton
import uikit.RowWeightSpacer
import uikit.VerticalSpacer

import currency2.Money

/**
 * Lists three referral requirements, each marked from the matching ReadyState field of access. The
 * deposit line formats depositAmount into its template string, so its text follows whatever amount
 * the caller passes.
 */
@Composable
fun FriendsRequirementsSheet(
    access: ReferralsRequirementsAccessState,
    depositAmount: Money,
    modifier: Modifier
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.myFriends_bottomSheet_title),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.myFriends_bottomSheet_description),
            color = LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.description
        )
        VerticalSpacer(24.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .roundedBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
        ) {
            RequirementRow(
                state = access.verification,
                text = stringResource(R.string.myFriends_bottomSheet_verification)
            )
            AppDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            RequirementRow(
                state = access.deposit,
                text = stringResource(
                    R.string.myFriends_bottomSheet_deposit_template,
                    formatMoney(depositAmount)
                )
            )
            AppDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            RequirementRow(
                state = access.nicknameAndAvatar,
                text = stringResource(R.string.myFriends_bottomSheet_setNicknameAndAvatar)
            )
        }
        VerticalSpacer(16.dp)
    }
}

/**
 * Shows one step of a friend's progress: a caption title over its value, with a trailing checkmark
 * tinted success when isDone is true, or a radio-off icon tinted textTertiary when it is false.
 */
@Composable
fun FriendProgressRow(
    isDone: Boolean,
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.background(LocalAppColors.current.cardBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        Column(modifier = Modifier.padding(vertical = 12.dp)) {
            Text(
                text = title,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption
            )
            VerticalSpacer(4.dp)
            Text(
                text = value,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body
            )
        }
        RowWeightSpacer()
        Icon(
            painter = painterResource(if (isDone) R.drawable.ic_checkmark_24 else R.drawable.ic_radio_off_24),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp),
            tint = if (isDone) LocalAppColors.current.success else LocalAppColors.current.textTertiary
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Works like FriendProgressRow but takes a ReadyState and puts the icon before the text. NotReady
 * is tinted iconSecondary rather than textTertiary.
 */
@Composable
fun RequirementRow(
    state: ReadyState,
    text: String,
    modifier: Modifier = Modifier
) {
    // spacedBy adds 12 dp between every pair of children, the spacers included. The icon therefore
    // starts 28 dp from the edge (the 16 dp spacer plus a 12 dp gap), and the text starts 12 dp
    // after the icon.
    Row(
        modifier = modifier.background(LocalAppColors.current.cardBackground, RectangleShape),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        Icon(
            painter = painterResource(
                when (state) {
                    ReadyState.Ready -> R.drawable.ic_checkmark_24
                    ReadyState.NotReady -> R.drawable.ic_radio_off_24
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp),
            tint = when (state) {
                ReadyState.Ready -> LocalAppColors.current.success
                ReadyState.NotReady -> LocalAppColors.current.iconSecondary
            }
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Every value arrives as a parameter and every change leaves through a callback, so a tap shows up
 * only after the caller recomposes this sheet with the updated filter, dates and errors. The
 * column scrolls vertically, which keeps the period section and its date buttons reachable when
 * the content is taller than the space given.
 */
@Composable
fun FriendsFilterSheet(
    filter: FriendsFilter,
    onRewardFilterSelected: (RewardFilter) -> Unit,
    onPeriodSelected: (FilterPeriod) -> Unit,
    onApply: () -> Unit,
    onClose: () -> Unit,
    onReset: () -> Unit,
    fromDate: LocalDate?,
    toDate: LocalDate?,
    errors: List<DatePeriodError>,
    onFromDateSelected: (LocalDate) -> Unit,
    onToDateSelected: (LocalDate?) -> Unit,
    isCalendarVisible: Boolean,
    editedDate: DateField,
    onFromDateClick: () -> Unit,
    onToDateClick: () -> Unit,
    onCalendarDismiss: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        VerticalSpacer(16.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIconButton(onClick = onClose) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_24),
                    contentDescription = null
                )
            }
            RowWeightSpacer()
            Text(
                text = stringResource(R.string.filter),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.subtitle
            )
            RowWeightSpacer()
            AppIconButton(onClick = onReset) {
                Icon(
                    painter = painterResource(R.drawable.ic_reset_24),
                    contentDescription = null
                )
            }
        }
        VerticalSpacer(16.dp)
        // The reward choice and the period choice are separate fields of filter, and each is
        // reported through its own callback rather than as a whole new FriendsFilter.
        RewardFilterSection(
            reward = filter.reward,
            onRewardFilterSelected = onRewardFilterSelected
        )
        VerticalSpacer(24.dp)
        PeriodFilter(
            period = filter.period,
            fromDate = fromDate,
            toDate = toDate,
            editedDate = editedDate,
            isCalendarVisible = isCalendarVisible,
            onFromDateSelected = onFromDateSelected,
            onToDateSelected = onToDateSelected,
            onFromDateClick = onFromDateClick,
            onToDateClick = onToDateClick,
            onCalendarDismiss = onCalendarDismiss,
            errors = errors,
            onPeriodSelected = onPeriodSelected
        )
        // Only the first error is printed, even when several are present. The full list still
        // reaches PeriodFilter, which uses it to colour the date-button borders.
        if (errors.isNotEmpty()) {
            val error = errors.first()
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(
                    // Messages follow the declaration order of DatePeriodError.
                    when (error.ordinal) {
                        // An ordinal past 2 falls to the else branch and throws
                        // NoWhenBranchMatchedException during composition, so a new
                        // DatePeriodError constant needs its own message here.
                        0 -> R.string.dateSelect_error_afterToday
                        1 -> R.string.dateSelect_error_startAfterEnd
                        2 -> R.string.dateSelect_error_beforeRegistration
                        else -> throw NoWhenBranchMatchedException()
                    }
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption
            )
        }
        VerticalSpacer(16.dp)
        // Apply stays disabled while errors holds anything, so onApply can only fire for a period
        // the caller has found no error in.
        PrimaryButton(
            onClick = onApply,
            modifier = Modifier.fillMaxWidth(),
            enabled = errors.isEmpty()
        ) {
            Text(text = stringResource(R.string.apply))
        }
        VerticalSpacer(16.dp)
    }
}

/**
 * Only the radio button gets onClick. The text fills the rest of the row and has no click handler
 * of its own.
 */
@Composable
fun RadioOptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        AppRadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 12.dp)
        )
        HorizontalSpacer(12.dp)
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Draws one friend. A zero reward shows a clock icon, and any other amount shows "+" followed by
 * the formatted money in the success colour. Background, shape and click handling all come through
 * modifier, which FriendsList fills in.
 */
@Composable
fun FriendRow(
    name: String,
    initials: String,
    registrationDate: LocalDateTime,
    reward: Money,
    avatarUrl: ImageUrl?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        Avatar(
            avatarUrl,
            initials,
            {},
            Modifier
                .padding(vertical = 16.dp)
                .size(36.dp),
            false
        )
        HorizontalSpacer(12.dp)
        Column {
            Text(
                text = name,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body
            )
            VerticalSpacer(4.dp)
            // Uses the same dateTimeFormatter as the registration step in FriendDetailsSheet, so
            // the list and the detail sheet show the date the same way.
            Text(
                text = registrationDate.format(dateTimeFormatter()),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption
            )
        }
        RowWeightSpacer()
        if (reward.isZero()) {
            Icon(
                painter = painterResource(R.drawable.ic_clock_circle_24),
                contentDescription = null,
                tint = LocalAppColors.current.textTertiary
            )
        } else {
            Text(
                text = "+" + formatMoney(reward),
                color = LocalAppColors.current.success,
                style = LocalAppTypography.current.subtitle
            )
        }
        HorizontalSpacer(16.dp)
    }
}

/**
 * Shows one friend in detail. Whether the reward is zero decides three things together: the status
 * text, the trailing clock icon or amount, and the footer note shown only for a zero reward.
 */
@Composable
fun FriendDetailsSheet(
    friend: Friend,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The reward is read once, so all three isZero checks below see the same value within a
        // composition.
        val reward = friend.reward
        Avatar(
            friend.avatarUrl,
            friend.initials,
            {},
            Modifier.size(92.dp),
            false
        )
        VerticalSpacer(24.dp)
        Text(
            text = friend.name,
            color = themeColors().textPrimary,
            style = themeTypography().title
        )
        VerticalSpacer(24.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(themeColors().cardBackground, RoundedCornerShape(16.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.padding(start = 16.dp)) {
                VerticalSpacer(12.dp)
                Text(
                    text = stringResource(R.string.status),
                    color = themeColors().textSecondary,
                    style = themeTypography().caption
                )
                Text(
                    text = stringResource(
                        if (reward.isZero()) {
                            R.string.myFriends_detail_bottomSheet_conditions
                        } else {
                            R.string.myFriends_detail_bottomSheet_reward
                        }
                    ),
                    color = themeColors().textPrimary,
                    style = themeTypography().body
                )
                VerticalSpacer(12.dp)
            }
            RowWeightSpacer()
            if (reward.isZero()) {
                Icon(
                    painter = painterResource(R.drawable.ic_clock_circle_24),
                    contentDescription = null,
                    tint = themeColors().textTertiary
                )
            } else {
                Text(
                    text = "+" + formatMoney(reward),
                    color = themeColors().success,
                    style = themeTypography().subtitle
                )
            }
            HorizontalSpacer(16.dp)
        }
        // The footer appears only while no reward has been paid. For a non-zero reward, the 24 dp
        // spacer follows the status card directly.
        if (reward.isZero()) {
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.myFriends_detail_status_footer),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = themeColors().textSecondary,
                style = themeTypography().caption
            )
        }
        VerticalSpacer(24.dp)
        Column(
            modifier = Modifier.roundedBackground(themeColors().cardBackground, RoundedCornerShape(16.dp))
        ) {
            // The registration and promo-code steps are always drawn as done. Only the deposit and
            // trading steps follow friend.hasDeposit and friend.hasTrade.
            FriendProgressRow(
                isDone = true,
                title = stringResource(R.string.myFriends_detail_bottomSheet_registration),
                value = friend.registrationDate.format(dateTimeFormatter())
            )
            AppDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            FriendProgressRow(
                isDone = true,
                title = stringResource(R.string.promoCode),
                value = stringResource(R.string.myFriends_detail_bottomSheet_activate)
            )
            AppDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            FriendProgressRow(
                isDone = friend.hasDeposit,
                title = stringResource(R.string.replenishment),
                value = stringResource(R.string.myFriends_detail_bottomSheet_makeDeposit)
            )
            AppDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )
            FriendProgressRow(
                isDone = friend.hasTrade,
                title = stringResource(R.string.trading),
                value = stringResource(R.string.myFriends_detail_bottomSheet_openTrade)
            )
        }
        VerticalSpacer(16.dp)
    }
}

/**
 * Shows a placeholder card for an empty list. Its height comes from the fixed 100 dp and 200 dp
 * spacers around the icon and text, not from the space the caller gives it.
 */
@Composable
fun EmptyFriends(modifier: Modifier) {
    Column(
        modifier = modifier.roundedBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(100.dp)
        Icon(
            painter = painterResource(R.drawable.ic_users_56),
            contentDescription = null,
            tint = LocalAppColors.current.iconSecondary
        )
        VerticalSpacer(32.dp)
        Text(
            text = stringResource(R.string.myFriends_cellData_emptyFriends),
            color = LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.description
        )
        VerticalSpacer(200.dp)
    }
}

/**
 * Draws the friends in the order given and groups them by comparing each friend's registration
 * month with its neighbours. A header is added when the month gets earlier, so the list is
 * expected to run newest first.
 */
@Composable
fun FriendsList(
    friends: List<Friend>,
    onFriendClick: (Friend) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // An empty list shows only the EmptyFriends card, with no month headers.
        if (friends.isEmpty()) {
            EmptyFriends(modifier = Modifier.fillMaxWidth())
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                friends.forEachIndexed { index, friend ->
                    // Friends are grouped by registration month; each group gets a header and rounded edges.
                    val month = YearMonth.from(friend.registrationDate)
                    // The || short-circuits, so friends[index - 1] is read only when the friend is
                    // not equal to the first element. For months Mar, Mar, Feb: index 0 is first;
                    // index 1 compares Mar < Mar, which is false, so it gets no header; index 2
                    // compares Feb < Mar, which is true, so it gets a header.
                    val isFirstInMonth = friend == friends.first() ||
                        month < YearMonth.from(friends[index - 1].registrationDate)
                    // This mirrors the check above with the next friend. For Mar, Mar, Feb, index
                    // 1 sees Mar > Feb and closes its group, and index 2 is last.
                    val isLastInMonth = friend == friends.last() ||
                        month > YearMonth.from(friends[index + 1].registrationDate)
                    if (isFirstInMonth) {
                        Text(
                            text = friend.registrationDate.format(monthFormatter()),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTypography.current.sectionHeader
                        )
                        VerticalSpacer(8.dp)
                    }
                    FriendRow(
                        name = friend.name,
                        initials = friend.initials,
                        registrationDate = friend.registrationDate,
                        reward = friend.reward,
                        avatarUrl = friend.avatarUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .roundedBackground(
                                LocalAppColors.current.cardBackground,
                                when {
                                    isFirstInMonth && isLastInMonth -> RoundedCornerShape(16.dp)
                                    isFirstInMonth -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                    isLastInMonth -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                                    else -> RoundedCornerShape(0.dp)
                                },
                                onClick = { onFriendClick(friend) }
                            )
                    )
                    // After each row comes one of three things: a 24 dp gap where the next friend
                    // is in an earlier month, 64 dp of bottom space after the final friend, or an
                    // inset divider between friends of the same month.
                    if (friend != friends.last() &&
                        month > YearMonth.from(friends[index + 1].registrationDate)
                    ) {
                        VerticalSpacer(24.dp)
                    } else if (friend == friends.last()) {
                        VerticalSpacer(64.dp)
                    } else {
                        AppDivider(
                            modifier = Modifier.padding(start = 16.dp),
                            thickness = 0.5.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits its header text and options card straight into the caller's layout without a wrapper, so
 * inside FriendsFilterSheet's Column they stack vertically. The caller owns the period, the dates,
 * the errors and calendar visibility, and this function only draws them and forwards taps.
 */
@Composable
fun PeriodFilter(
    period: FilterPeriod,
    fromDate: LocalDate?,
    toDate: LocalDate?,
    editedDate: DateField,
    isCalendarVisible: Boolean,
    onFromDateSelected: (LocalDate) -> Unit,
    onToDateSelected: (LocalDate?) -> Unit,
    onFromDateClick: () -> Unit,
    onToDateClick: () -> Unit,
    onCalendarDismiss: () -> Unit,
    errors: List<DatePeriodError>,
    onPeriodSelected: (FilterPeriod) -> Unit
) {
    Text(
        text = stringResource(R.string.displayPeriod),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = themeColors().textSecondary,
        style = themeTypography().sectionHeader
    )
    VerticalSpacer(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundedBackground(themeColors().cardBackground, RoundedCornerShape(16.dp))
    ) {
        // Each preset option is selected by equality with its object, and a tap sends that object
        // through onPeriodSelected.
        RadioOptionRow(
            text = stringResource(R.string.myFriends_detail_filter_allTime),
            selected = period == AllTimePeriod,
            onClick = { onPeriodSelected(AllTimePeriod) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        RadioOptionRow(
            text = stringResource(R.string.week),
            selected = period == WeekPeriod,
            onClick = { onPeriodSelected(WeekPeriod) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        RadioOptionRow(
            text = stringResource(R.string.month),
            selected = period == MonthPeriod,
            onClick = { onPeriodSelected(MonthPeriod) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        RadioOptionRow(
            text = stringResource(R.string.year),
            selected = period == YearPeriod,
            onClick = { onPeriodSelected(YearPeriod) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        // The custom-range option appears only once fromDate is set. A tap sends a new
        // CustomPeriod built from the current fromDate and toDate, and toDate may still be null.
        if (fromDate != null) {
            RadioOptionRow(
                text = stringResource(R.string.myFriends_detail_filter_customRange),
                selected = period is CustomPeriod,
                onClick = { onPeriodSelected(CustomPeriod(fromDate, toDate)) }
            )
        }
        // The from and to date buttons and the calendar are shown only while the selected period
        // is a CustomPeriod.
        if (period is CustomPeriod) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HorizontalSpacer(16.dp)
                // The from button turns red for either LaterDateFromPeriod or
                // BeforeDateFromPeriod. The to button below turns red only for LaterDateToPeriod.
                val fromBorderColor = if (
                    !errors.contains(DatePeriodError.LaterDateFromPeriod) &&
                    !errors.contains(DatePeriodError.BeforeDateFromPeriod)
                ) {
                    themeColors().border
                } else {
                    themeColors().error
                }
                // Each button has weight 0.5f, so the two split equally the width left after the
                // spacers and the dash.
                AppButton(
                    style = ButtonStyle.Neutral,
                    size = ButtonSize.Large,
                    onClick = onFromDateClick,
                    modifier = Modifier
                        .border(1.dp, fromBorderColor, RoundedCornerShape(16.dp))
                        .weight(0.5f),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // LocalDate.toString prints the ISO yyyy-MM-dd form, for example 2024-03-05.
                    // When the date is null, orEmpty leaves the button label blank.
                    Text(text = fromDate?.toString().orEmpty())
                }
                HorizontalSpacer(8.dp)
                Text(
                    text = "\u2013",
                    color = themeColors().textPrimary,
                    style = themeTypography().body
                )
                HorizontalSpacer(8.dp)
                val toBorderColor = if (errors.contains(DatePeriodError.LaterDateToPeriod)) {
                    themeColors().error
                } else {
                    themeColors().border
                }
                AppButton(
                    style = ButtonStyle.Neutral,
                    size = ButtonSize.Large,
                    onClick = onToDateClick,
                    modifier = Modifier
                        .border(1.dp, toBorderColor, RoundedCornerShape(16.dp))
                        .weight(0.5f),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text(text = toDate?.toString().orEmpty())
                }
                HorizontalSpacer(16.dp)
            }
            VerticalSpacer(16.dp)
            // editedDate picks which date the calendar edits. Tapping a button only calls
            // onFromDateClick or onToDateClick, and the caller is expected to set editedDate and
            // isCalendarVisible in response.
            if (isCalendarVisible) {
                when (editedDate) {
                    DateField.Start -> {
                        // The start picker is skipped while fromDate is null, so nothing opens
                        // even if isCalendarVisible is true.
                        if (fromDate != null) {
                            // The draft date is recreated whenever fromDate or visibility changes.
                            // Picks inside the sheet only update this draft, so closing without
                            // confirming drops them, and reopening starts again from the committed
                            // date.
                            val selectedDate = remember(fromDate, isCalendarVisible) { mutableStateOf(fromDate) }
                            DatePickerSheet(
                                selectedDate.value,
                                { selectedDate.value = it },
                                onCalendarDismiss,
                                {
                                    // The draft is passed to the caller before the dismiss
                                    // callback runs, so the new date is sent before the calendar
                                    // closes.
                                    onFromDateSelected(selectedDate.value)
                                    onCalendarDismiss()
                                }
                            )
                        }
                    }
                    DateField.End -> {
                        // Unlike the start picker, the end draft may be null, which matches
                        // onToDateSelected taking a nullable LocalDate.
                        val selectedDate = remember(toDate, isCalendarVisible) { mutableStateOf(toDate) }
                        DatePickerSheet(
                            selectedDate.value,
                            { selectedDate.value = it },
                            onCalendarDismiss,
                            {
                                onToDateSelected(selectedDate.value)
                                onCalendarDismiss()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a small card with a caption title above a value. The value is limited to two lines and
 * ends with an ellipsis when longer.
 */
@Composable
fun StatCell(
    title: String,
    value: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .roundedBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
    ) {
        VerticalSpacer(12.dp)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption
        )
        ColumnWeightSpacer()
        VerticalSpacer(4.dp)
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.body
        )
        VerticalSpacer(12.dp)
    }
}

/**
 * Takes all three values as strings that are already formatted, so counting and money formatting
 * happen before this call.
 */
@Composable
fun FriendsStats(
    friendsCount: String,
    activationsCount: String,
    holdAmount: String
) {
    // IntrinsicSize.Min sets the row height to the tallest cell's minimum intrinsic height, so all
    // three cells share one height; a value that wraps to two lines makes the other two cells as
    // tall. Each weight(1f) cell gets one third of the width left after the two 12 dp gaps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        StatCell(
            title = stringResource(R.string.myFriends_cellData_friends),
            value = friendsCount,
            modifier = Modifier.weight(1f)
        )
        StatCell(
            title = stringResource(R.string.myFriends_cellData_activations),
            value = activationsCount,
            modifier = Modifier.weight(1f)
        )
        StatCell(
            title = stringResource(R.string.myFriends_cellData_hold),
            value = holdAmount,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Emits a section header and a card of three reward options into the caller's layout. The option
 * equal to reward is marked selected, and a tap reports its RewardFilter value through
 * onRewardFilterSelected.
 */
@Composable
fun RewardFilterSection(
    reward: RewardFilter,
    onRewardFilterSelected: (RewardFilter) -> Unit
) {
    Text(
        text = stringResource(R.string.myFriends_filter_reward_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.sectionHeader
    )
    VerticalSpacer(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundedBackground(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
    ) {
        RadioOptionRow(
            text = stringResource(R.string.all),
            selected = reward == RewardFilter.All,
            onClick = { onRewardFilterSelected(RewardFilter.All) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        RadioOptionRow(
            text = stringResource(R.string.myFriends_filter_reward_got),
            selected = reward == RewardFilter.Received,
            onClick = { onRewardFilterSelected(RewardFilter.Received) }
        )
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )
        RadioOptionRow(
            text = stringResource(R.string.myFriends_filter_reward_wait),
            selected = reward == RewardFilter.Expected,
            onClick = { onRewardFilterSelected(RewardFilter.Expected) }
        )
    }
}
