/*
 * Builds the detail screen for a closed copy trade from a single ClosedTrade.Copying value, with
 * no state and no callbacks. A centered header shows the avatar, the formatted username and the
 * copied volume. Below it is a rounded card with the profit, then two matching sections, opening
 * and closing, each with a date row and a percent row. Every value comes straight from the passed
 * trade, so the screen redraws whenever a different trade object is supplied.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.dividerTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.Profit
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier is applied only to the outer Column. Each child starts from a fresh
 * Modifier, so caller sizing or padding never reaches the inner cards.
 */
@Composable
internal fun CopyingTradeDetailsContent(
    copying: ClosedTrade.Copying,
    modifier: Modifier = Modifier
) {

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        VSpacer(16.dp)

        // align(CenterHorizontally) overrides the Column's Start alignment for this child only.
        // The same override centers the two header texts below it, while the section titles stay
        // left-aligned.
        Avatar(
            copying.avatarUrl,
            copying.avatarName,
            AvatarSize.XL,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp)
        )

        VSpacer(40.dp)

        Text(
            text = copying.username.formatUsername(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )

        VSpacer(8.dp)

        // The line is built from plain appends without spans, so the label, a single space and the
        // formatted volume all share the tertiary color and body2 style.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.copying_noun))
                append(' ')
                append(copying.volume.formatMoney())
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )

        VSpacer(24.dp)

        // Modifier order matters here. The padding before surface keeps a 16dp margin outside the
        // card's background. The padding after surface insets the profit by 24dp vertically and
        // 16dp horizontally inside the card. Swapping them would paint the background under the
        // margin.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                .padding(vertical = 24.dp, horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Profit(copying.profit, AppTheme.typography.headline5)
        }

        VSpacer(16.dp)

        // The 32dp horizontal padding equals the card's 16dp outer margin plus another 16dp, so
        // the title sits further in than the card's edge.
        Text(
            text = stringResource(R.string.opening),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
            modifier = Modifier.padding(horizontal = 32.dp)
        )

        VSpacer(8.dp)

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The first row has no divider. Only the second row gets dividerTop, which draws one
            // separator between the two rows and none at the card's top edge.
            ListItem(
                stringResource(R.string.date),
                copying.openTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                Modifier.fillMaxWidth()
            )
            ListItem(
                stringResource(R.string.entryPoint),
                copying.openProfitPercent.formatPercent(),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
        }

        VSpacer(16.dp)

        Text(
            text = stringResource(R.string.closing),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
            modifier = Modifier.padding(horizontal = 32.dp)
        )

        VSpacer(8.dp)

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The closing section mirrors the opening section field for field, using closeTime and
            // closeProfitPercent. A layout change made to one section has to be repeated in the
            // other to keep them aligned.
            ListItem(
                stringResource(R.string.date),
                copying.closeTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                Modifier.fillMaxWidth()
            )
            ListItem(
                stringResource(R.string.exitPoint),
                copying.closeProfitPercent.formatPercent(),
                Modifier.fillMaxWidth().dividerTop(AppTheme.colors.borderRegular, true)
            )
        }

        // This trailing spacer keeps 16dp of space below the last card inside the Column.
        VSpacer(16.dp)
    }
}
