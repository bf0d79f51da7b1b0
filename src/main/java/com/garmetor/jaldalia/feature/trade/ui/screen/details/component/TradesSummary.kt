/*
 * Shows a trades summary as two side-by-side rounded cards on the first surface layer. The left
 * card labels the given profit and renders it through the shared Profit component. The right card
 * labels the trade count and prints it. Both cards use the same weight, padding, shape and label
 * style, so only their second line differs.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.component.Profit
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless: the caller supplies the profit money, the count and an optional modifier, which
 * applies only to the outer row and not to either card.
 */
@Composable
internal fun TradesSummary(
    money: Money,
    total: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weight 1 on both cards splits the width left after the 12dp gap evenly, e.g. a 360dp row
        // gives (360 - 12) / 2 = 174dp per card. The surface comes before padding, so its
        // background also covers the padded area.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .weight(1F)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Labels are kept to one line and cut with an ellipsis, so a long translation cannot
            // grow the card taller.
            Text(
                text = stringResource(R.string.totalProfit),
                color = AppTheme.colors.contentSecondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )
            // Profit receives the raw Money and does its own formatting; only the body1 text style
            // is chosen here.
            Profit(money = money, style = AppTheme.typography.body1)
        }
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .weight(1F)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.total),
                color = AppTheme.colors.contentSecondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.caption1,
            )
            // The count is printed with plain toString, without grouping or locale formatting, so
            // 12345 shows as "12345".
            Text(
                text = total.toString(),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.body1,
            )
        }
    }
}
