/*
 * Renders a list of referred friends as cards grouped by registration month, or an empty-state
 * panel when the list is empty. InvitedFriends walks the referrals in order. For each one it works
 * out whether the card opens or closes a month group by comparing its month with its neighbours.
 * That decides the month header, the corner shape from setCornerShape and what follows the card.
 * Each row is drawn by FriendCard, and a tap on a card passes that referral to onReferralClick.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.component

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R as TranslationsResources
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR
import com.garmetor.jaldalia.feature.more.domain.entity.Referral
import com.garmetor.jaldalia.feature.more.ui.R as MoreUiResources
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import java.time.LocalDateTime
import java.time.YearMonth

/**
 * Draws one referral row: avatar, then name above the day-month-year registration date, then the
 * reward at the end. The caller supplies background, shape and click handling through modifier, so
 * the row has no surface of its own.
 */
@Composable
private fun FriendCard(
    userName: String,
    avatarName: String,
    regDate: LocalDateTime,
    amount: Money,
    avatarUrl: UrlPath?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HSpacer(16.dp)

        ProfileAvatar(
            avatarUrl = avatarUrl,
            avatarName = avatarName,
            onClick = remember { {} },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(36.dp),
            false,
        )

        HSpacer(12.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = userName,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
            VSpacer(4.dp)

            Text(
                text = regDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }

        WSpacer()

        // A zero amount counts as not yet earned and shows a clock icon. Any other amount is
        // formatted without its own sign, and a literal "+" is put in front.
        if (amount.isZero()) {
            Icon(
                painter = painterResource(UiKitResources.drawable.ic_clock_circle_24),
                contentDescription = null,
                tint = AppTheme.colors.contentTertiary
            )
        } else {
            Text(
                text = "+${amount.formatMoney(withSign = false)}",
                color = AppTheme.colors.contentPositive,
                style = AppTheme.typography.subhead1
            )
        }

        HSpacer(16.dp)
    }
}

/**
 * Empty-state panel on a 16dp rounded surface. The fixed 100dp and 200dp spacers around the icon
 * and message set its height.
 */
@Composable
fun HaveNotInvitedFriends(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacer(100.dp)
        Icon(
            painter = painterResource(MoreUiResources.drawable.ic_users_56),
            modifier = Modifier,
            contentDescription = null,
            tint = AppTheme.colors.contentQuaternary
        )
        VSpacer(32.dp)

        Text(
            text = stringResource(TranslationsResources.string.myFriends_cellData_emptyFriends),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        VSpacer(200.dp)
    }
}

@Composable
fun InvitedFriends(
    referrals: List<Referral>,
    onReferralClick: (Referral) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list shows only the empty-state panel, so the loop below always has at least
        // one element.
        if (referrals.isEmpty()) {
            HaveNotInvitedFriends(modifier = Modifier.fillMaxWidth())
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                referrals.forEachIndexed { index, referral ->
                    // Referrals are grouped by registration month; a group opens with a header
                    // and its first and last cards get rounded corners.
                    val isFirst = (referral == referrals.first()) ||
                            YearMonth.from(referral.regDate) < YearMonth.from(referrals[index - 1].regDate)
                    // The equality check with last() guards referrals[index + 1] from reading past
                    // the end. Example with months Mar, Mar, Feb: card 0 opens a group but does
                    // not close it. Card 1 closes it because Mar is later than Feb. Card 2 both
                    // opens and closes its own group.
                    val isLast = (referral == referrals.last()) ||
                            YearMonth.from(referral.regDate) > YearMonth.from(referrals[index + 1].regDate)

                    if (isFirst) {
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = referral.regDate.format(UI_DATE_TIME_FORMATTER_MONTH_YEAR),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.subhead2
                        )
                        VSpacer(8.dp)
                    }

                    // The flags decide the rounding, so a single-card month gets all four corners
                    // rounded.
                    val shape = setCornerShape(
                        isFirst = isFirst,
                        isLast = isLast
                    )

                    FriendCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = shape,
                                onClick = remember(onReferralClick, referral) {
                                    { onReferralClick(referral) }
                                }
                            ),
                        userName = referral.userName,
                        avatarName = referral.avatarName,
                        amount = referral.amount,
                        regDate = referral.regDate,
                        avatarUrl = referral.avatarUrl?.let { UrlPath(it) }
                    )

                    // This repeats the isLast month test. A card that ends a month group but is
                    // not the last gets a 24dp gap before the next header, and the final card gets
                    // 64dp of bottom space. Cards inside a group are separated by a thin divider
                    // inset 16dp from the start.
                    if (referral != referrals.last() &&
                        YearMonth.from(referral.regDate) > YearMonth.from(referrals[index + 1].regDate)
                    ) {
                        VSpacer(24.dp)
                    } else if (referral == referrals.last()) {
                        VSpacer(64.dp)
                    } else {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 16.dp),
                            thickness = 0.5f.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps a card's place in its month group to a shape. A lone card is rounded on all corners, the
 * first card only on top, the last card only on the bottom, and middle cards get square corners.
 */
private fun setCornerShape(isFirst: Boolean, isLast: Boolean): RoundedCornerShape {
    return when {
        isFirst && isLast -> RoundedCornerShape(16.dp)

        isFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

        isLast -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)

        else -> RoundedCornerShape(0.dp)
    }
}
