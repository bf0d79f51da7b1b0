/*
 * Renders one trader row for global search results. The row shows an avatar, then the username
 * over a line joining equity and investor count, then a trailing column with formatted profit and
 * a small risk badge. Every value comes from the Trader, and taps on the row go to onClick.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.globalsearch.ui.entity.Trader
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

@Composable
fun TraderCard(
    trader: Trader,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area can be tapped too; spacedBy puts 12dp
    // between the avatar and both columns.
    Row(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Avatar(
            url = trader.avatarUrl,
            label = trader.avatarName,
            modifier = Modifier.size(40.dp),
            style = AppTheme.typography.subhead2,
            shape = RoundedCornerShape(12.dp)
        )
        // weight(1f) gives this column all the width left after the avatar and right column, which
        // pushes the profit column to the trailing edge.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = trader.username,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
            VSpacer(4.dp)
            // The copying template is resolved first with investorsCount, and its text becomes the
            // second argument of the dot-separated template, after equity.
            Text(
                text = stringResource(
                    R.string.dotSeparated,
                    trader.equity,
                    stringResource(R.string.copyingTemplate, trader.investorsCount),
                ),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // profit is a String parsed by the BigDecimal constructor, which throws
            // NumberFormatException if it is not a decimal number.
            Text(
                text = BigDecimal(trader.profit).formatPercent(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
            VSpacer(4.dp)
            Risk(
                level = trader.risk,
                size = RiskSize.Small
            )
        }
    }
}
