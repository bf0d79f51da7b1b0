/*
 * Renders a tappable action card: an accent-tinted icon on a rounded badge, above a label. Both
 * come from resource ids, and the card calls onClick when tapped.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ActionItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = AppTheme
    
    // The caller's modifier is applied first, so any size or outer padding it sets sits outside
    // the surface. Clickable comes last, so the whole rounded card, padding included, takes taps.
    Column(
        modifier = modifier
            .surface(
                color = theme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Padding before surface places the badge 16dp from the sides and 12dp from the top, and
        // the trailing 8dp insets the icon within the badge. The description is null because the
        // label below names the action.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .surface(
                    color = theme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(8.dp),
            tint = theme.colors.contentAccent
        )

        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = theme.typography.body2,
            color = theme.colors.contentPrimary
        )

        // spacedBy also adds 12dp before this spacer, leaving 24dp under the label against the
        // icon's 12dp top offset.
        VSpacer(12.dp)
    }
}
