/*
 * Shows a list of referrals as cards grouped by registration month, or an empty-state card when
 * the list is empty. InvitedFriends walks the list once and compares each item's YearMonth with
 * its neighbours to decide whether the item opens or closes a month group. An item that opens a
 * group gets a month-year header, and the two flags pick the card's corner shape through
 * setCornerShape. FriendCard draws each card, and a tap passes that card's Referral to
 * onFriendCardClick. The grouping only works if the caller passes items already ordered newest
 * month first.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.myfriends.domain.entity.Referral
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime
import java.time.YearMonth
import com.garmetor.common.feature.myfriends.ui.R as MyFriendsR
import com.garmetor.core.translations.R as TranslationsR

@Composable
fun InvitedFriends(
    list: List<Referral>,
    onFriendCardClick: (Referral) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws only the empty-state card, with no month headers.
        if (list.isEmpty()) {
            HaveNotInvitedFriends(modifier = Modifier.fillMaxWidth())
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Referrals are grouped by registration month: each group gets a header
                // and rounded outer corners.
                list.forEachIndexed { index, referral ->
                    val isFirstOfMonth = if (referral == list.first()) {
                        true
                    } else {
                        // Compares year and month together. A new group
                        // starts when this month is earlier than the previous item's, which
                        // expects the list ordered newest month first.
                        YearMonth.from(referral.regDate) < YearMonth.from(list[index - 1].regDate)
                    }

                    // The last item always closes its group, so the list[index + 1] lookup in the
                    // else branch never runs past the end. Any other item closes its group when
                    // the next item's month is earlier than its own.
                    val isLastOfMonth = if (referral == list.last()) {
                        true
                    } else {
                        YearMonth.from(referral.regDate) > YearMonth.from(list[index + 1].regDate)
                    }

                    // The header uses the month-year formatter, so it shows no day. It is drawn
                    // once per group, above that group's first card.
                    if (isFirstOfMonth) {
                        Text(
                            text = referral.regDate.format(UI_DATE_TIME_FORMATTER_MONTH_YEAR),
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.subhead2,
                        )
                        VSpacer(8.dp)
                    }

                    // The avatar URL is wrapped in UrlPath only when it is present. The whole
                    // Referral is captured in the click lambda, not just the displayed fields.
                    FriendCard(
                        name = referral.userName,
                        avatarName = referral.avatarName,
                        regDate = referral.regDate,
                        amount = referral.amount,
                        avatarUrl = referral.avatarUrl?.let { UrlPath(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = setCornerShape(
                                    isFirst = isFirstOfMonth,
                                    isLast = isLastOfMonth,
                                ),
                                onClick = { onFriendCardClick(referral) },
                            ),
                    )

                    // This repeats the isLastOfMonth test for items that are not last. For
                    // example, with months Mar, Mar, Feb: the first Mar item has top corners only
                    // and a divider below it. The second Mar item has bottom corners only and a
                    // 24dp gap below it. The Feb item has all corners rounded and 64dp below it,
                    // because it is last.
                    if (referral != list.last() && YearMonth.from(referral.regDate) > YearMonth.from(list[index + 1].regDate)) {
                        VSpacer(24.dp)
                    } else {
                        if (referral == list.last()) {
                            VSpacer(64.dp)
                        } else {
                            // A divider appears only between two cards of the same month. It is
                            // inset 16dp from the start edge, like the card content.
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(start = 16.dp),
                                thickness = 0.5.dp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one referral row: avatar, name over the registration date, then a trailing amount or
 * icon, with 16dp padding at both ends of the row.
 */
@Composable
private fun FriendCard(
    name: String,
    avatarName: String?,
    regDate: LocalDateTime,
    amount: Money,
    avatarUrl: UrlPath?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HSpacer(16.dp)

        // The 36dp avatar with 16dp vertical padding gives the row at least 68dp of height. The
        // camera button is hidden, and its click handler does nothing.
        ProfileAvatar(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(36.dp),
            imageUrl = avatarUrl,
            name = avatarName,
            onCameraClick = {},
            showCamera = false,
        )

        HSpacer(12.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            VSpacer(4.dp)
            // This line uses the day-month-year formatter, unlike the month-only group header.
            Text(
                text = regDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }

        WSpacer()

        // A zero amount shows a clock icon with no content description instead of a number. A
        // non-zero amount is shown in the positive colour with a "+" prefix added before the
        // formatted value.
        if (amount.isZero()) {
            Icon(
                painter = painterResource(R.drawable.ic_clock_circle_24),
                contentDescription = null,
                tint = AppTheme.colors.contentTertiary,
            )
        } else {
            Text(
                text = "+${amount.formatMoney()}",
                color = AppTheme.colors.contentPositive,
                style = AppTheme.typography.subhead1,
            )
        }

        HSpacer(16.dp)
    }
}

/**
 * Shows the empty-state card: a centred icon and message on a surface with 16dp rounded corners.
 * The 100dp space above and 200dp space below set the card's height.
 */
@Composable
fun HaveNotInvitedFriends(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VSpacer(100.dp)
        Icon(
            painter = painterResource(id = MyFriendsR.drawable.ic_users_56),
            contentDescription = null,
            tint = AppTheme.colors.contentQuaternary,
        )
        VSpacer(32.dp)
        Text(
            text = stringResource(TranslationsR.string.myFriends_cellData_emptyFriends),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(200.dp)
    }
}

/**
 * Maps a card's position within its month group to a corner shape. A group of one gets all four
 * corners rounded. A group's first card rounds only the top corners, and its last card rounds only
 * the bottom corners. Cards in the middle get square corners, so a group of any size reads as one
 * rounded block.
 */
private fun setCornerShape(isFirst: Boolean, isLast: Boolean): RoundedCornerShape {
    return when {
        isFirst && isLast -> RoundedCornerShape(16.dp)
        isFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
        isLast -> RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp)
        else -> RoundedCornerShape(0.dp)
    }
}
