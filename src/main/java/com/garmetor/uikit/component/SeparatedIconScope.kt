/*
 * Draws small status badges that sit at the bottom-end corner of an enclosing Box. Each function
 * is a BoxScope extension, so it can only be called inside a Box content lambda, which supplies
 * the align modifier. The ringed variants wrap a 12dp glyph in a 16dp circle backed by
 * backgroundColor, while the plain variants draw their drawable directly.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

object SeparatedIconScope {

    /**
     * Modifier order matters here. align puts the badge at the parent's bottom-end, then offset
     * moves it 4dp right and 2dp down so it overhangs that corner. size and surface come after, so
     * the circle covers exactly 16dp. The centred 12dp image leaves a 2dp band of backgroundColor
     * on each side, since (16 - 12) / 2 = 2.
     */
    @Composable
    fun BoxScope.BuyingStatusIcon(backgroundColor: Color = AppTheme.colors.surfaceLayer1) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp)
                .size(16.dp)
                .surface(
                    color = backgroundColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_dot_up_12),
                contentDescription = "arrow up icon",
                modifier = Modifier.size(12.dp)
            )
        }
    }

    /**
     * The caller's modifier is applied before align and offset, so its effects share the same
     * corner placement. No size is set, so the image takes the drawable's intrinsic size.
     */
    @Composable
    fun BoxScope.FavoriteStatusIcon(modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_star_favorite_16),
            contentDescription = "star icon",
            modifier = modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp)
        )
    }

    /**
     * Uses the same placement as FavoriteStatusIcon; only the drawable differs.
     */
    @Composable
    fun BoxScope.LockStatusIcon(modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_lock_16),
            contentDescription = "star icon",
            modifier = modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp)
        )
    }

    @Composable
    fun BoxScope.PendingStatusIcon(backgroundColor: Color = AppTheme.colors.surfaceLayer1) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp)
                .size(16.dp)
                .surface(
                    color = backgroundColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Unlike the other ringed badges, this one uses Icon, so the clock glyph is tinted
            // with the theme's contentWarning colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_clock_circle_solid_12),
                contentDescription = "arrow up icon",
                modifier = Modifier.size(12.dp),
                tint = AppTheme.colors.contentWarning
            )
        }
    }

    /**
     * Same ring layout as BuyingStatusIcon, but it shows the down-dot drawable instead of the
     * up-dot one.
     */
    @Composable
    fun BoxScope.SellingStatusIcon(backgroundColor: Color = AppTheme.colors.surfaceLayer1) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 4.dp, y = 2.dp)
                .size(16.dp)
                .surface(
                    color = backgroundColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_dot_down_12),
                contentDescription = "arrow up icon",
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
