/*
 * Draws a rounded-square profile avatar showing a remote image, or else the name as text, or else
 * a placeholder icon. It can add a "Pro" crown badge at the top end and a clickable camera button
 * at the bottom end. Both badges are aligned to corners of the outer Box and pushed 4dp outward.
 * The name and badge text go through WithFontScale, which replaces LocalDensity so that system
 * font scaling does not enlarge them.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun ProfileAvatar(
    imageUrl: UrlPath?,
    name: String?,
    onCameraClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCamera: Boolean = true,
    showCrown: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.headline1,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize makes this background take the outer box's size without adding to it, so
        // that size comes from the caller's modifier and from the other children.
        Box(
            modifier = Modifier
                .matchParentSize()
                .surface(AppTheme.colors.surfaceLayer3, RoundedCornerShape(12.dp))
                .border(1.dp, AppTheme.colors.borderRegular, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Only one branch draws. A non-null imageUrl wins even when a name is also given, and
            // a null or blank name such as "  " falls through to the placeholder icon.
            return@Box if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl.value,
                    contentDescription = "avatar image",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            } else if (name != null && name.isNotBlank()) {
                // The default fontScale of 1f keeps the name at its styled size whatever the
                // user's font scale setting is.
                WithFontScale {
                    Text(
                        text = name,
                        style = textStyle,
                        color = AppTheme.colors.contentQuaternary,
                    )
                }
            } else {
                Icon(
                    painterResource(R.drawable.ic_profile_filled_74),
                    "avatar placeholder",
                    tint = AppTheme.colors.contentQuaternary,
                )
            }
        }

        // After TopEnd alignment, offset moves the badge 4dp past the right edge. Offset does not
        // change the measured layout, so the overhang does not resize the avatar.
        if (showCrown) {
            Row(
                modifier = Modifier
                    .offset(x = 4.dp)
                    .align(Alignment.TopEnd)
                    .surface(AppTheme.colors.surfaceLayerAccent, RoundedCornerShape(8.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Icon(
                    painterResource(R.drawable.ic_crown_12),
                    "crown icon",
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.contentOnAccent,
                )
                WithFontScale { Text("Pro", style = AppTheme.typography.caption3) }
            }
        }

        // The 36dp circle sits 4dp right of and below the bottom-end corner. Taps reach
        // onCameraClick through the surface modifier's onClick.
        if (showCamera) {
            Box(
                modifier = Modifier
                    .offset(x = 4.dp, y = 4.dp)
                    .align(Alignment.BottomEnd)
                    .size(36.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = CircleShape,
                        onClick = onCameraClick,
                    )
                    .border(1.dp, AppTheme.colors.borderRegular, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painterResource(R.drawable.ic_camera_24),
                    "camera icon",
                    tint = AppTheme.colors.contentTertiary,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}

/** Provides [content] with the current density but a fixed [fontScale]. */
@Composable
private fun WithFontScale(fontScale: Float = 1f, content: @Composable () -> Unit) {
    // Only fontScale is replaced. For example, density 2.75 with fontScale 1.3 becomes
    // Density(2.75, 1f), so dp sizes stay the same and 1sp equals 1dp.
    val currentDensity = LocalDensity.current.density
    val newDensity =
        remember(currentDensity, fontScale) {
            Density(currentDensity, fontScale)
        }

    // Everything inside content reads the overridden density, including the dp conversions, which
    // still match the surrounding layout.
    CompositionLocalProvider(LocalDensity provides newDensity, content = content)
}
