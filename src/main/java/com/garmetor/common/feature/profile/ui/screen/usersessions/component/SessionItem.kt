/*
 * Draws one session as a row: a device icon, a column with the device name and a caption, and a
 * trailing chevron. All text and the device icon come from the passed UserSession. The caption
 * joins the location name with the last-activity text, which is resolved from its TextRef. The
 * isActive flag only changes opacity, not the layout.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun SessionItem(
    session: UserSession,
    modifier: Modifier = Modifier,
    isActive: Boolean = true
) {
    // Alpha comes before padding, so the whole row, padding included, is dimmed. isActive false
    // gives 0.4 opacity; the default true keeps full opacity.
    Row(
        modifier = modifier
            .alpha(if (isActive) 1f else 0.4f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(session.iconRes),
            contentDescription = "session device icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentTertiary
        )

        // weight(1f) gives this column the width left over beside the two fixed 24dp icons, which
        // pushes the chevron to the far edge. CenterVertically overrides the row's Top alignment,
        // so only the device icon stays top-aligned.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = session.deviceName,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )

            val lastActivityDate = session.lastActivityDate
            // With no last-activity date the caption is just the location. Otherwise the parts are
            // joined by a bullet: "Paris" with a date resolving to "today" gives "Paris • today".
            val locationText = buildString {
                append(session.locationName)
                if (lastActivityDate != null) {
                    append(" • ")
                    append(resolveRef(lastActivityDate))
                }
            }

            Text(
                text = locationText,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }

        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "chevron icon",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp),
            tint = AppTheme.colors.contentTertiary
        )
    }
}
