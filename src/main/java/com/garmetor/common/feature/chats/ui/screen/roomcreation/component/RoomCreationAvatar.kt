/*
 * Draws a rounded-square avatar slot for room creation, with a circular camera badge overlapping
 * its bottom-right corner. The background layer shows a placeholder icon and, when a URL is given,
 * a cropped remote image over it. The badge receives the caller's onClick, and isSelected is
 * passed as its surface's enabled flag.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
fun RoomCreationAvatar(
    avatarUrl: UrlPath?,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors

    Box(modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize makes this layer take the outer Box's size without adding to its
        // measurement, so the avatar area follows the caller's modifier.
        Box(
            modifier = Modifier
                .matchParentSize()
                .surface(
                    colors.surfaceLayer3,
                    RoundedCornerShape(24.dp)
                )
                .border(1.dp, colors.borderRegular, RoundedCornerShape(24.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_image_placeholder_40),
                contentDescription = "avatar placeholder",
                modifier = Modifier
                    .size(36.8.dp),
                tint = colors.contentQuaternary,
            )

            // The image is drawn after the icon, so it covers the placeholder once loaded, while
            // the placeholder stays visible until then. A null URL leaves only the placeholder.
            avatarUrl?.let {
                AsyncImage(
                    model = avatarUrl.value,
                    contentDescription = "avatar image",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // The 4dp offset moves the badge past the outer Box's bottom-right edge without changing
        // layout, so it overhangs the avatar instead of enlarging it.
        Box(
            modifier = Modifier
                .offset(x = 4.dp, y = 4.dp)
                .align(Alignment.BottomEnd)
                .size(36.dp)
                .surface(
                    color = colors.surfaceLayer1,
                    shape = CircleShape,
                    enabled = isSelected,
                    onClick = onClick
                )
                .border(1.dp, colors.borderRegular, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_camera_24),
                contentDescription = "camera icon",
                modifier = Modifier.size(24.dp),
                tint = colors.contentTertiary
            )
        }
    }
}
