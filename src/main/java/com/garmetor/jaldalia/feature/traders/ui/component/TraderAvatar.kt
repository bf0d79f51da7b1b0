/*
 * Draws a trader's avatar as a 40dp tile with 12dp rounded corners. The tile shows the remote
 * image when a URL is given, otherwise the name as text, otherwise a profile icon. Optional 16dp
 * pause and favorite markers are then layered on its bottom-right corner. The caller's modifier
 * applies only to the outer Box, so it places the whole group while the tile and markers keep
 * fixed sizes.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun TraderAvatar(
    avatarUrl: UrlPath?,
    name: String?,
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    isPaused: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The branch depends only on whether avatarUrl is null, so a URL that fails to load still
        // goes to AsyncImage, not to the placeholder below.
        if (avatarUrl != null) {
            AsyncImage(
                model = avatarUrl.value,
                contentDescription = "avatar image",
                modifier = Modifier
                    .size(40.dp)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.borderRegular,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Clip comes before background, so the fill takes the rounded shape instead of
            // painting a square 40dp block.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.surfaceLayer3)
                    .border(1.dp, AppTheme.colors.borderRegular, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The whole name string is shown as is, with nothing here shortening it, and an
                // empty string still takes this branch rather than the icon.
                if (name != null) {
                    Text(
                        text = name,
                        color = AppTheme.colors.contentQuaternary,
                        style = AppTheme.typography.subhead2,
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_profile_filled_74),
                        contentDescription = "avatar placeholder",
                        tint = AppTheme.colors.contentQuaternary,
                    )
                }
            }
        }

        // The offset moves the marker 4dp right and down past the tile corner without changing
        // layout size, so it overhangs the outer Box.
        if (isPaused) {
            Image(
                painter = painterResource(R.drawable.ic_pause_16),
                contentDescription = "paused marker",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd)
                    .offset(4.dp, 4.dp),
            )
        }

        // This star is drawn after the pause marker at the same spot and size, so when both flags
        // are true it covers that marker.
        if (isFavorite) {
            Image(
                painter = painterResource(R.drawable.ic_star_favorite_16),
                contentDescription = "favorite marker",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd)
                    .offset(4.dp, 4.dp),
            )
        }
    }
}
