/*
 * Lays out a profile header: a 92dp avatar on top, then either the title and subtitle text or,
 * while loading, two shimmer placeholder bars. Text wins over the loading placeholder, so known
 * text stays visible even when state is Loading. With no text and a state other than Loading, only
 * the avatar and a 24dp gap remain.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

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
fun ProfileInfo(
    state: ContentLoadState,
    avatarUrl: UrlPath?,
    name: String?,
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showStatus: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // name is passed as the avatar's initials, and the badge shows only when the LocalUserMode
        // composition local holds UserMode.Registered.
        ProfileAvatar(
            modifier = Modifier.size(92.dp),
            imageUrl = avatarUrl,
            initials = name,
            onClick = onClick,
            showBadge = LocalUserMode.current is UserMode.Registered,
            showStatus = showStatus,
        )
        // This 24dp gap is emitted in every case, even when neither text nor placeholders follow.
        VSpacer(24.dp)
        // Either value being non-null is enough; a null one simply adds no Text, and the 8dp
        // spacing separates them only when both are present.
        if (title != null || subtitle != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                title?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.headline5,
                        color = AppTheme.colors.contentPrimary,
                        textAlign = TextAlign.Center,
                    )
                }
                subtitle?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else if (state is ContentLoadState.Loading) {
            // An unspecified width leaves sizing to the modifier chain: 16dp padding on each side,
            // then fillMaxWidth capped at 240dp by widthIn. For example, in a 360dp column each
            // bar is 240dp wide, and in a 200dp column it is 200 − 32 = 168dp.
            ShimmerSpacer(
                width = Dp.Unspecified,
                height = 24.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .widthIn(max = 240.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
            )
            // The two bars stand in for the title and subtitle lines, with the same 8dp gap used
            // between the real texts.
            VSpacer(8.dp)
            ShimmerSpacer(
                width = Dp.Unspecified,
                height = 24.dp,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .widthIn(max = 240.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
            )
        }
    }
}
