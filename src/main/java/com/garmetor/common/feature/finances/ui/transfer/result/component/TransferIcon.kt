/*
 * Draws the square tile for a transfer result: a rounded surface with a 24 dp icon for the
 * transfer method and, where needed, a small circular badge overhanging its bottom-end corner. The
 * method icon is either a bundled drawable tinted with the accent color or an image loaded from a
 * URL, which falls back to a placeholder drawable on error. The warning flag decides the badge
 * first and the status second. The private status extensions supply the badge's tint and drawable.
 */
package com.garmetor.common.feature.finances.ui.transfer.result.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.garmetor.common.feature.finances.ui.transfer.result.ViewState
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun TransferIcon(
    icon: ViewState.MethodIcon,
    status: ViewState.Status,
    isWarning: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayer1,
    badgeColor: Color = AppTheme.colors.surfaceLayer2,
) {
    // The tile is 64 dp, and padding is applied before the surface, so the visible rounded surface
    // is 56 dp. The badge is aligned to that inner area and shifted 6 dp outward, so it spills
    // past the surface edge into the 4 dp margin.
    Box(
        modifier = modifier
            .size(64.dp)
            .padding(4.dp)
            .surface(color = backgroundColor, shape = RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        when (icon) {
            is ViewState.MethodIcon.Res -> {
                Image(
                    painter = painterResource(id = icon.id),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent)
                )
            }

            is ViewState.MethodIcon.Url -> {
                SubcomposeAsyncImage(
                    modifier = Modifier.size(24.dp),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(icon.urlPath)
                        .error(R.drawable.ic_image_placeholder_40)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                )
            }
        }
        // The warning flag overrides the status. Even a Success status gets the negative-colored
        // warning badge when this flag is true.
        if (isWarning) {
            StatusIcon(
                backgroundColor = badgeColor,
                iconColor = AppTheme.colors.contentNegative,
                iconRes = R.drawable.ic_warning_solid_12
            )
        } else {
            // Any status other than Success gets a badge, using the status's own tint and
            // drawable.
            when (status) {
                is ViewState.Status.Success -> {
                    // No status icon is shown on success
                }

                else -> StatusIcon(
                    backgroundColor = badgeColor,
                    iconColor = status.color,
                    iconRes = status.toDrawableRes(),
                )
            }
        }
    }
}

/**
 * The surface is applied before the padding, so the circular background fills the full 24 dp and
 * the glyph is drawn inside the remaining 16 dp. The 6 dp offset on both axes pushes the badge
 * past the tile's bottom-end corner.
 */
@Composable
private fun BoxScope.StatusIcon(
    backgroundColor: Color,
    iconColor: Color,
    @DrawableRes iconRes: Int,
) = Icon(
    painter = painterResource(iconRes),
    contentDescription = null,
    modifier = Modifier
        .size(24.dp)
        .align(Alignment.BottomEnd)
        .offset(
            x = 6.dp,
            y = 6.dp
        )
        .surface(
            color = backgroundColor,
            shape = CircleShape
        )
        .padding(4.dp),
    tint = iconColor,
)

/**
 * The getter is marked composable because it reads theme colors. Cancel and Fail share the
 * negative color.
 */
private val ViewState.Status.color: Color
    @Composable
    get() = when (this) {
        is ViewState.Status.Success -> AppTheme.colors.contentPositive
        is ViewState.Status.Process -> AppTheme.colors.contentWarning
        is ViewState.Status.Cancel -> AppTheme.colors.contentNegative
        is ViewState.Status.Fail -> AppTheme.colors.contentNegative
    }

/**
 * Cancel and Fail map to the same close drawable, so with their shared color their badges look
 * identical.
 */
@DrawableRes
private fun ViewState.Status.toDrawableRes() = when (this) {
    is ViewState.Status.Success -> R.drawable.ic_checklist_circle_solid_16
    is ViewState.Status.Process -> R.drawable.ic_clock_circle_solid_12
    is ViewState.Status.Cancel -> R.drawable.ic_close_circle_solid_12
    is ViewState.Status.Fail -> R.drawable.ic_close_circle_solid_12
}
