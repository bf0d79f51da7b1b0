/*
 * Draws the row that shows the two-factor key and the QR header. CopyCodeRow adds a 24 dp gap,
 * then a full-width rounded row whose whole surface runs action.copyCodeToClipboard, showing
 * content.key with a tinted copy icon at its end. QrCodeButton passes content.qrText and
 * action.title to ProfileHeader at 44 dp. State comes from TwoFactorContent and callbacks from
 * GoogleAuthenticator2.
 */
package app.navigation7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation.ComposeScope
import app.twofactor.ProfileHeader
import app.ui.compose2.FixedSpacer
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui2.backgroundClickable
import com.litefinance.cabinet.R

@Composable
fun ComposeScope.CopyCodeRow(
    content: TwoFactorContent,
    action: GoogleAuthenticator2,
) {
    FixedSpacer(24.dp)

    // Padding comes after backgroundClickable, so the 12/16 dp inset lies inside the rounded
    // tappable area rather than around it.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .backgroundClickable(
                ThemeColors.secondaryBackground,
                RoundedCornerShape(16.dp),
                false,
                action.copyCodeToClipboard
            )
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the key all the width left after the 24 dp icon, which keeps the icon
        // at the row's end even for long keys.
        Text(
            text = content.key,
            modifier = Modifier
                .padding(end = 12.dp)
                .weight(1f),
            color = ThemeColors.primaryText,
            style = ThemeTypography.keyStyle
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_copy_24),
            contentDescription = "copy icon",
            modifier = Modifier.size(24.dp),
            tint = ThemeColors.accent
        )
    }
}

@Composable
fun QrCodeButton(
    action: GoogleAuthenticator2,
    content: TwoFactorContent,
) {
    ProfileHeader(content.qrText, action.title, Modifier.size(44.dp))
}
