/*
 * Renders the detail view for one referred friend: an avatar, the friend's name, a status card, an
 * optional footer and a card of four condition rows. FriendDetails reads every value from the
 * Referral it is given and builds each condition row with the private ConditionItem. Whether the
 * referral's amount is zero decides the status text, the trailing icon or amount, and whether the
 * footer appears. The code keeps no state of its own, so each recomposition redraws the view from
 * the Referral.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.background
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
import com.garmetor.common.feature.myfriends.domain.entity.Referral
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.common.feature.myfriends.ui.R as ComR
import com.garmetor.core.translations.R as TranslationsR

/**
 * Checks referral.amount.isZero() at three separate points: the status text, the trailing element
 * and the footer. These checks must keep the same condition, or the card could show pending text
 * next to a reward amount.
 */
@Composable
fun FriendDetails(
    referral: Referral,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arguments are passed by position, so their order must match ProfileAvatar's parameters.
        // The URL is wrapped in UrlPath only when avatarUrl is non-null, so a missing URL reaches
        // ProfileAvatar as null. The click lambda does nothing.
        ProfileAvatar(
            referral.avatarUrl?.let(::UrlPath),
            referral.avatarName,
            {},
            Modifier.size(92.dp),
            false
        )
        VSpacer(24.dp)

        Text(
            text = referral.userName,
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary
        )
        VSpacer(24.dp)

        // The status card spans the full width. The text column starts 16dp in from the left edge,
        // and the trailing icon or amount sits after WSpacer, followed by a 16dp end spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VSpacer(12.dp)

                Text(
                    text = stringResource(TranslationsR.string.status),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )
                // Picks the status string by amount. A zero amount shows the conditions text, and
                // any other amount shows the reward text.
                Text(
                    text = stringResource(
                        if (referral.amount.isZero()) {
                            TranslationsR.string.myFriends_detail_bottomSheet_conditions
                        } else {
                            TranslationsR.string.myFriends_detail_bottomSheet_reward
                        }
                    ),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )

                VSpacer(12.dp)
            }
            WSpacer()

            // With a zero amount the card shows a clock icon tinted with the tertiary color. With
            // any other amount it shows the formatted money prefixed with "+" in the positive
            // color.
            if (referral.amount.isZero()) {
                Icon(
                    painter = painterResource(R.drawable.ic_clock_circle_24),
                    contentDescription = null,
                    tint = AppTheme.colors.contentTertiary
                )
            } else {
                Text(
                    text = "+${referral.amount.formatMoney()}",
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPositive
                )
            }
            HSpacer(16.dp)
        }
        // The footer is shown only when the amount is zero. Its 16dp horizontal padding lines it
        // up with the text inside the card above.
        if (referral.amount.isZero()) {
            VSpacer(8.dp)
            Text(
                text = stringResource(TranslationsR.string.myFriends_detail_status_footer),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
        }
        VSpacer(24.dp)

        // Holds four condition rows, with a divider between each pair. This column is not given
        // fillMaxWidth, unlike the status card above.
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The registration and promo code rows always pass checked = true. Only the deposit
            // and trading rows follow flags on the Referral.
            ConditionItem(
                checked = true,
                label = stringResource(TranslationsR.string.myFriends_detail_bottomSheet_registration),
                value = referral.regDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)
            )
            // Each divider starts 16dp in, so it lines up with the row text rather than the card's
            // left edge.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            ConditionItem(
                checked = true,
                label = stringResource(TranslationsR.string.promoCode),
                value = stringResource(TranslationsR.string.myFriends_detail_bottomSheet_activate)
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            ConditionItem(
                checked = referral.isDeposited,
                label = stringResource(TranslationsR.string.replenishment),
                value = stringResource(TranslationsR.string.myFriends_detail_bottomSheet_makeDeposit)
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp
            )

            ConditionItem(
                checked = referral.isTrading,
                label = stringResource(TranslationsR.string.trading),
                value = stringResource(TranslationsR.string.myFriends_detail_bottomSheet_openTrade)
            )
        }
        VSpacer(16.dp)
    }
}

/**
 * Draws one condition row: a caption-style label above a body-style value on the left, and a
 * status icon at the end. checked picks both the icon and its tint: a checkmark in the primary
 * color, or a radio-off icon in the tertiary color.
 */
@Composable
private fun ConditionItem(
    checked: Boolean,
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // The row paints its own surfaceLayer1 background, the same color as the card that contains
    // it. The dividers between rows therefore appear on a continuous surface.
    Row(
        modifier = modifier.background(AppTheme.colors.surfaceLayer1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(16.dp)

        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
            VSpacer(4.dp)

            Text(
                text = value,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )
        }
        WSpacer()

        // The icon's 12dp vertical padding matches the padding on the text column, so the icon
        // does not set a different row height from the text.
        Icon(
            painter = painterResource(
                if (checked) {
                    R.drawable.ic_checkmark_24
                } else {
                    ComR.drawable.ic_radio_off_24
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp),
            tint = if (checked) {
                AppTheme.colors.contentPrimary
            } else {
                AppTheme.colors.contentTertiary
            }
        )
        HSpacer(16.dp)
    }
}
