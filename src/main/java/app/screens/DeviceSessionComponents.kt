/*
 * Draws one device session as a row with a device icon, the device name, a caption line and a
 * trailing chevron. DeviceSessionCard wraps the row in TopInsetText and wires two separate click
 * handlers: onClick goes to the wrapper and onItemClick goes to the row. Disabled sessions are
 * only dimmed.
 */
package app.screens

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import app.session.model.UserSession
import app.ui.compose2.TopInsetText
import app.ui.theme.ThemeTextStyles
import app.ui.theme.FontFamilies
import app.ui2.ContestTitleFormatter
import app.ui2.withAlpha
import app.flow6.DrawableResources
import com.litefinance.cabinet.R

@Composable
fun DeviceSessionCard(
    session: UserSession,
    enabled: Boolean,
    onClick: () -> Unit,
    onItemClick: () -> Unit,
) {
    TopInsetText(
        onClick = onClick,
    ) {
        DeviceSessionItem(
            session = session,
            modifier = Modifier.clickable(onClick = onItemClick),
            enabled = enabled,
        )
    }
}

@Composable
fun DeviceSessionItem(
    session: UserSession,

    modifier: Modifier,
    enabled: Boolean = true,
) {
    val theme = ThemeTextStyles.localTextStyle.current
    val typography = FontFamilies.typography.current

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .withAlpha(if (enabled) 1f else 0.4f)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Icon(
            painter = DrawableResources.painter(session.iconRes, 0),
            contentDescription = "session device icon",
            tint = theme.iconPrimary,
            modifier = Modifier
                .size(24.dp)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                session.deviceName,
                color = theme.textPrimary,
                style = typography.body,
            )

            Text(
                buildString {
                    append(session.locationName)
                    // Copying the property into a local lets the null check smart-cast it. For
                    // example, a location of "Home" with a date gives "Home • " followed by the
                    // formatted date, while a null date gives just "Home".
                    val date = session.lastActivityDate
                    if (date != null) {
                        append(" • ")
                        append(
                            ContestTitleFormatter.resolveText(date)
                        )
                    }
                },
                color = theme.textSecondary,
                style = typography.caption,
            )
        }

        Icon(
            painter = DrawableResources.painter(R.drawable.ic_chevron_forward_24, 0),
            contentDescription = "chevron icon",
            tint = theme.iconPrimary,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
        )
    }
}
