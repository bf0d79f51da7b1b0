/*
 * Draws a rounded card on the first surface layer that stacks, top-down and centred horizontally,
 * the user's avatar, title, optional subtitle and a trader summary of money, copiers and trades.
 * The caller's modifier gets the surface background and shape. Fixed spacers set every vertical
 * gap, so the card's height depends only on which texts are present.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.ui.component.TraderSummary
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun UserCard(
    avatarUrl: UrlPath?,
    avatarText: String?,
    title: String,
    subtitle: String?,
    copiers: Int,
    trades: Int,
    money: Money,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VSpacer(24.dp)
        // The avatar is not clickable here, so the click handler does nothing
        ProfileAvatar(
            avatarUrl,
            avatarText,
            {},
            Modifier.size(92.dp),
            false,
        )
        VSpacer(24.dp)
        Text(
            text = title,
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
        )
        VSpacer(4.dp)
        // A null subtitle skips the text, but the 4.dp spacer above stays, so the gap from title
        // to summary becomes 4 + 24 = 28.dp.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentSecondary,
            )
        }
        VSpacer(24.dp)
        // TraderSummary takes money, copiers and trades positionally, in a different order from
        // this function's parameters. Its horizontal padding keeps it 16.dp from the card edges.
        TraderSummary(
            money,
            copiers,
            trades,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
        VSpacer(16.dp)
    }
}
