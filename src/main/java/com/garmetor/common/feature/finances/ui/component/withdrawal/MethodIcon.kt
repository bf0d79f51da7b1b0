/*
 * Draws a withdrawal method's icon inside a rounded 44dp tile. The icon can be a local drawable, a
 * remote image loaded through Coil, or a generic placeholder when no icon is given. When showBadge
 * is set, a small circular badge is overlaid on the bottom-end corner. With a known card status,
 * the badge's glyph and tint come from iconRes and iconColor, which group the statuses the same
 * way so shape and colour always agree. Without a status, the badge shows a wallet glyph.
 */
package com.garmetor.common.feature.finances.ui.component.withdrawal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal.CardStatus
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun MethodIcon(
    icon: MethodIcon?,
    status: CardStatus?,
    showBadge: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clip and background, so the shaded square is 36dp, inset 4dp inside the
    // 44dp bounds. A null icon gets a clipped layer-1 fill with a 1dp border; a present icon gets
    // a layer-2 fill and no border.
    val boxModifier =
        when (icon) {
            null -> modifier
                .size(44.dp)
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.colors.surfaceLayer1)
                .border(1.dp, AppTheme.colors.borderRegular, RoundedCornerShape(12.dp))

            else -> modifier
                .size(44.dp)
                .padding(4.dp)
                .background(
                    color = AppTheme.colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp),
                )
        }
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
    ) {
        when (icon) {
            is MethodIcon.Res -> {
                // A local drawable is drawn at 24dp and tinted with the accent colour.
                Image(
                    painter = painterResource(icon.res),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent),
                )
            }

            is MethodIcon.Url -> {
                // The subcompose variant lets the content lambda react to the painter's load
                // state, so each state gets its own composable; crossfade animates the switch to
                // the loaded image.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(icon.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                ) {
                    // Empty and Loading share one shimmer, which fills the 24dp slot through
                    // matchParentSize until a result arrives.
                    when (painter.state) {
                        is AsyncImagePainter.State.Empty,
                        is AsyncImagePainter.State.Loading,
                        -> {
                            ShimmerSpacer(
                                Dp.Unspecified,
                                modifier = Modifier.matchParentSize(),
                            )
                        }

                        is AsyncImagePainter.State.Error -> {
                            // When loading fails, the Url icon's own defaultIcon drawable is
                            // shown, tinted like the Res case, so a broken link still shows a
                            // glyph.
                            Image(
                                modifier = Modifier
                                    .size(24.dp),
                                painter = painterResource(icon.defaultIcon.res),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent),
                            )
                        }

                        is AsyncImagePainter.State.Success -> {
                            // The loaded image is drawn without a colour filter, so remote images
                            // keep their own colours.
                            SubcomposeAsyncImageContent(
                                modifier = Modifier
                                    .matchParentSize(),
                            )
                        }
                    }
                }
            }

            null -> {
                // With no icon at all, a 40dp placeholder image is drawn in the accent colour.
                Image(
                    painter = painterResource(UiKitR.drawable.ic_image_placeholder_40),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent),
                )
            }
        }
        // Both badge branches use the same geometry: 24dp, pushed 6dp right and down past the
        // content's bottom-end corner, on a layer-1 circle. The 4dp padding leaves a 16dp glyph.
        if (showBadge && status != null) {
            val badgeModifier = Modifier
                .size(24.dp)
                .align(Alignment.BottomEnd)
                .offset(6.dp, 6.dp)
                .surface(color = AppTheme.colors.surfaceLayer1, shape = CircleShape)
                .padding(4.dp)
            Icon(
                painter = iconRes(status).let { painterResource(id = it) },
                contentDescription = null,
                modifier = badgeModifier,
                tint = iconColor(status),
            )
        } else if (showBadge) {
            // Without a status, the badge shows the wallet glyph in the accent colour, which
            // matches what iconRes and iconColor return for Verified.
            val badgeModifier = Modifier
                .size(24.dp)
                .align(Alignment.BottomEnd)
                .offset(6.dp, 6.dp)
                .surface(color = AppTheme.colors.surfaceLayer1, shape = CircleShape)
                .padding(4.dp)
            Icon(
                painter = painterResource(id = UiKitR.drawable.ic_wallet_16),
                contentDescription = null,
                modifier = badgeModifier,
                tint = AppTheme.colors.contentAccent,
            )
        }
    }
}

/**
 * Maps a status to its badge glyph. Verified and null share the wallet icon, NotVerified and
 * Rejected share the warning icon, and InProcess gets the clock icon.
 */
@DrawableRes
private fun iconRes(status: CardStatus?): Int {
    return when (status) {
        CardStatus.Verified,
        null,
        -> UiKitR.drawable.ic_wallet_16

        CardStatus.NotVerified,
        CardStatus.Rejected,
        -> UiKitR.drawable.ic_warning_solid_12

        CardStatus.InProcess -> UiKitR.drawable.ic_clock_circle_solid_12
    }
}

/**
 * Uses the same grouping as iconRes, so Rejected draws a warning glyph in the negative colour and
 * InProcess draws a clock in the warning colour. It only reads theme values, which is what
 * ReadOnlyComposable declares.
 */
@ReadOnlyComposable
@Composable
private fun iconColor(status: CardStatus?): Color {
    return when (status) {
        CardStatus.Verified,
        null,
        -> AppTheme.colors.contentAccent

        CardStatus.NotVerified,
        CardStatus.Rejected,
        -> AppTheme.colors.contentNegative

        CardStatus.InProcess -> AppTheme.colors.contentWarning
    }
}
