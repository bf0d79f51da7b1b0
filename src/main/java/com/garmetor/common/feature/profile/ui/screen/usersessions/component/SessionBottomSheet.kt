/*
 * Renders the details of one UserSession inside a ModalBottomSheet that reports dismissal through
 * onDismiss. From top to bottom it shows the device name, the last activity date when there is
 * one, and a rounded card with IP address and geolocation rows. A disconnect button appears only
 * when the session is not the main one; it calls onDisconnect, and enabled decides whether it can
 * be pressed.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun SessionBottomSheet(
    session: UserSession,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onDisconnect: () -> Unit
) = ModalBottomSheet(onDismiss) {
    // Padding comes before fillMaxWidth, so the text fills the sheet width minus 32dp (a 360dp
    // sheet leaves 328dp), and the text is centred in that space.
    val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
    Text(
        text = session.deviceName,
        modifier = modifier,
        color = AppTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline5
    )
    // The date line and its 8dp gap are skipped together, so a session without a date leaves no
    // empty space.
    if (session.lastActivityDate != null) {
        VSpacer(8.dp)
        // A main session's date takes the accent colour; any other session's date uses the primary
        // content colour.
        Text(
            text = session.lastActivityDate.resolveRef(),
            modifier = modifier,
            color = if (session.isMain) AppTheme.colors.contentAccent
            else AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
    }
    VSpacer(24.dp)
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // padding(16.dp, 12.dp) gives 16dp on the left and right and 12dp on the top and bottom;
        // the second row uses the same values so the two rows line up.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The value Text has no weight, so the Row measures it first and this weighted label
            // gets the width that is left. A long IP address therefore narrows the label, which is
            // cut off with an ellipsis on its single line.
            Text(
                text = stringResource(R.string.ipAddress),
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
            Text(
                text = session.ipAddress,
                color = AppTheme.colors.contentSecondary,
                overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = AppTheme.typography.body1
            )
        }
        // The top border divides the two rows.
        Row(
            modifier = Modifier.fillMaxWidth()
                .borderTop(
                    strokeWidth = 1.dp,
                    color = AppTheme.colors.borderRegular,
                )
                .padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.geolocation),
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
            Text(
                text = session.locationName,
                color = AppTheme.colors.contentSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )
        }
    }
    // The main session never offers a disconnect action; the final 24dp spacer still runs, so the
    // bottom margin stays the same either way.
    if (!session.isMain) {
        VSpacer(24.dp)
        // disabledContentColor is set to the same negative tint, so the label keeps its colour
        // while enabled is false.
        SecondaryButton(
            onClick = onDisconnect,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            enabled = enabled,
            colors = {
                // Negative tint for the disconnect action
                it.copy(
                    iconColor = AppTheme.colors.contentNegative,
                    contentColor = AppTheme.colors.contentNegative,
                    disabledContentColor = AppTheme.colors.contentNegative,
                )
            }
        ) {
            Text(
                text = stringResource(R.string.disconnect),
            )
        }
    }
    VSpacer(24.dp)
}
