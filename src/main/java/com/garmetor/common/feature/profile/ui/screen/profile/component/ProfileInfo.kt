/*
 * Draws a profile header with an avatar on top, then either the title and subtitle text or, while
 * loading with no text yet, two shimmer bars in its place. The avatar's camera control and the
 * text area are decided independently. The user mode from the composition local decides the
 * camera, and the nullable strings plus the load state decide what fills the text area.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ProfileInfo(
    state: ContentLoadState,
    avatarUrl: UrlPath?,
    avatarLabel: String?,
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showAccessBadge: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The camera overlay, which fires onClick, appears only when the composition's user mode
        // is Registered; the crown follows showAccessBadge.
        val isRegistered = LocalUserMode.current is UserMode.Registered
        ProfileAvatar(
            imageUrl = avatarUrl,
            name = avatarLabel,
            onCameraClick = onClick,
            modifier = Modifier.size(92.dp),
            showCamera = isRegistered,
            showCrown = showAccessBadge,
        )
        VSpacer(height = 24.dp)
        // Any non-null text wins over the load state, so a partly loaded profile shows its text
        // rather than shimmer; each null string is simply skipped.
        if (title != null || subtitle != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                title?.let {
                    Text(
                        text = title,
                        style = AppTheme.typography.headline5,
                        color = AppTheme.colors.contentPrimary,
                        textAlign = TextAlign.Center,
                    )
                }
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else if (state is ContentLoadState.Loading) {
            // Reached only when both strings are null and state is Loading; with both null and any
            // other state, only the 24dp spacer follows the avatar. Padding is applied before the
            // width cap, so on a 360dp parent the bar gets 360 - 32 = 328dp, capped to 240dp.
            ShimmerSpacer(
                width = Dp.Unspecified,
                height = 24.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .widthIn(max = 240.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            )
            // This 8dp gap mirrors the spacing between title and subtitle in the text column
            // above.
            VSpacer(height = 8.dp)
            ShimmerSpacer(
                width = Dp.Unspecified,
                height = 24.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .widthIn(max = 240.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            )
        }
    }
}
