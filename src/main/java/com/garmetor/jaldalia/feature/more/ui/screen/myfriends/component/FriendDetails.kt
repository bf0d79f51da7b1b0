/*
 * Renders the detail view for one referred friend: avatar and name, a status card, an optional
 * footer note, and a card listing four referral conditions. The three status-dependent parts each
 * test referral.amount.isZero() on their own. A zero amount shows the conditions text, a clock
 * icon and the footer. A non-zero amount shows the reward text and the amount with a leading plus,
 * with no footer. The condition card stacks four ConditionItem rows separated by inset dividers,
 * and each row draws its checkmark or empty marker from a single boolean.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.component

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

import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.more.domain.entity.Referral
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless: everything shown is read from referral on each composition, so a new Referral
 * instance is needed to change what appears.
 */
@Composable
fun FriendDetails(
    referral: Referral,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null avatarUrl becomes a null uri rather than an empty UrlPath, and avatarName is
        // passed as the placeholder; the image-viewer callback is an empty lambda here.
        ProfileAvatar(
            uri = referral.avatarUrl?.let { UrlPath(it) },
            placeholder = referral.avatarName,
            showImageViewer = {},
            modifier = Modifier.size(92.dp),
            false,
        )
        VSpacer(24.dp)
        Text(
            text = referral.userName,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(24.dp)
        // The status card's background and rounded shape come from the surface modifier; the row's
        // own content supplies the 16 dp start padding and the 16 dp trailing HSpacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VSpacer(12.dp)
                Text(
                    text = stringResource(Strings.status),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
                // The same zero test that picks this string also picks the trailing icon or amount
                // and the footer, so all three switch together.
                Text(
                    text = stringResource(
                        if (referral.amount.isZero()) {
                            Strings.myFriends_detail_bottomSheet_conditions
                        } else {
                            Strings.myFriends_detail_bottomSheet_reward
                        }
                    ),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1,
                )
                VSpacer(12.dp)
            }
            WSpacer()
            // WSpacer sits between the status text column and this trailing element, which is
            // either an icon or an amount. For a non-zero amount formatted as "25.00", this shows
            // "+25.00": withSign = false is passed and the plus sign comes from the string
            // template.
            if (referral.amount.isZero()) {
                Icon(
                    painter = painterResource(UiKitResources.drawable.ic_clock_circle_24),
                    contentDescription = null,
                    tint = AppTheme.colors.contentTertiary,
                )
            } else {
                Text(
                    text = "+${referral.amount.formatMoney(withSign = false)}",
                    color = AppTheme.colors.contentPositive,
                    style = AppTheme.typography.subhead1,
                )
            }
            HSpacer(16.dp)
        }
        // The footer is only added while the amount is zero, so the gap before the condition card
        // is 8 dp plus the footer plus 24 dp in that state, and only 24 dp otherwise.
        if (referral.amount.isZero()) {
            VSpacer(8.dp)
            Text(
                text = stringResource(Strings.myFriends_detail_status_footer),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        VSpacer(24.dp)
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The registration and promo-code rows pass checked = true as a constant, so they show
            // the checkmark whatever the referral holds. Only the deposit and trading rows follow
            // referral flags.
            ConditionItem(
                checked = true,
                title = stringResource(Strings.myFriends_detail_bottomSheet_registration),
                value = referral.regDate.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
            )
            // The divider is inset 16 dp from the start so it lines up with the text, which
            // ConditionItem places after a 16 dp HSpacer.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp,
            )
            ConditionItem(
                checked = true,
                title = stringResource(Strings.promoCode),
                value = stringResource(Strings.myFriends_detail_bottomSheet_activate),
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp,
            )
            // Shows the checkmark when isDeposited is true and the empty marker otherwise; the
            // trading row below works the same way with isTrading.
            ConditionItem(
                checked = referral.isDeposited,
                title = stringResource(Strings.replenishment),
                value = stringResource(Strings.myFriends_detail_bottomSheet_makeDeposit),
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp,
            )
            ConditionItem(
                checked = referral.isTrading,
                title = stringResource(Strings.trading),
                value = stringResource(Strings.myFriends_detail_bottomSheet_openTrade),
            )
        }
        VSpacer(16.dp)
    }
}

/**
 * One condition row: a title and value stacked on the left, and a state icon on the right whose
 * drawable and tint are both chosen from checked.
 */
@Composable
private fun ConditionItem(
    checked: Boolean,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The row paints surfaceLayer1, the same colour as the card around it. The supplied modifier
    // is applied before that background.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surfaceLayer1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HSpacer(16.dp)
        // The 12 dp vertical padding on this column, matched by the icon's padding, sets the row
        // height and leaves no extra spacing between rows.
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
            VSpacer(4.dp)
            Text(
                text = value,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        WSpacer()
        // contentDescription is null for both states. When checked, the icon is the uikit
        // checkmark tinted with accent.x1; otherwise it is this module's own radio-off drawable
        // tinted contentTertiary.
        Icon(
            painter = painterResource(
                id = if (checked) {
                    UiKitResources.drawable.ic_checkmark_24
                } else {
                    R.drawable.ic_radio_off_24
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp),
            tint = if (checked) {
                AppTheme.colors.accent.x1
            } else {
                AppTheme.colors.contentTertiary
            },
        )
        HSpacer(16.dp)
    }
}
