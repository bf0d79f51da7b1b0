/*
 * Draws a 44dp rounded tile for a deposit method, filled with a tinted drawable, a remote image
 * loaded through Coil, or a generic placeholder when there is no icon. The tile's background also
 * depends on whether an icon exists. When wallet info is given, a small circular badge in the
 * bottom-end corner shows the card's verification status through its glyph and tint. Remote images
 * show a shimmer while loading and fall back to the icon's own default drawable if loading fails.
 */
package com.garmetor.common.feature.finances.ui.component.deposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.entity.transfer.MethodIcon
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun MethodIcon(icon: MethodIcon?, info: Deposit.WalletInfo?, modifier: Modifier = Modifier) {
    // Size comes before padding, so the 4dp padding sits inside the 44dp tile and leaves a 36dp
    // content area in which the 24dp images are centred.
    Box(
        modifier = modifier
            .size(44.dp)
            .let { modifier ->
                if (icon != null) modifier.background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp))
                else {
                    // Without an icon the tile gets a layer-1 fill plus a 1dp border, both in the
                    // same 12dp shape so the border follows the rounded corners.
                    modifier
                        .background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(12.dp))
                        .border(1.dp, AppTheme.colors.borderRegular, RoundedCornerShape(12.dp))
                }
            }
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        when (icon) {
            is MethodIcon.Res -> {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(icon.res),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent)
                )
            }

            is MethodIcon.Url -> {
                // The subcompose variant lets the content lambda swap whole composables by painter
                // state, and crossfade animates the switch to the loaded image.
                SubcomposeAsyncImage(
                    modifier = Modifier.size(24.dp),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(icon.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = null
                ) {
                    // Empty and Loading both show the shimmer, sized by matchParentSize to the
                    // 24dp image area.
                    when (painter.state) {
                        is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading ->
                            ShimmerSpacer(Dp.Unspecified, modifier = Modifier.matchParentSize())
                        is AsyncImagePainter.State.Error -> {
                            // On Error the URL icon's defaultIcon drawable is drawn with the same
                            // size and accent tint as the resource branch, so a failed load looks
                            // like a resource icon.
                            Image(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(icon.defaultIcon.res),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent)
                            )
                        }

                        is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent(modifier = Modifier.matchParentSize())
                    }
                }
            }

            // A null icon gets the placeholder drawable in the quaternary content colour.
            null -> Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_image_placeholder_40),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.contentQuaternary)
            )
        }
        if (info != null) {
            // The badge aligns to the bottom-end of the 36dp padded area, 4dp inside the tile
            // edge, then the 6dp offset shifts it 2dp past the edge. Offset does not change
            // layout, so the tile stays 44dp. The 4dp inner padding leaves a 16dp glyph inside the
            // 24dp circle.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
                    .offset(6.dp, 6.dp)
                    .surface(AppTheme.colors.surfaceLayer1, CircleShape)
                    .padding(4.dp),
                painter = when (info.cardStatus) {
                    Deposit.WalletInfo.CardStatus.InProcess -> painterResource(R.drawable.ic_clock_circle_solid_12)
                    // NotVerified and Rejected share the warning glyph, so the badge does not tell
                    // them apart.
                    Deposit.WalletInfo.CardStatus.NotVerified, Deposit.WalletInfo.CardStatus.Rejected -> painterResource(R.drawable.ic_warning_solid_12)
                    Deposit.WalletInfo.CardStatus.Verified -> painterResource(R.drawable.ic_wallet_16)
                    // A null status is drawn exactly like Verified.
                    null -> painterResource(R.drawable.ic_wallet_16)
                },
                tint = when (info.cardStatus) {
                    // Every status other than Verified or null uses the warning colour, matching
                    // the glyph choice above.
                    Deposit.WalletInfo.CardStatus.InProcess -> AppTheme.colors.contentWarning
                    Deposit.WalletInfo.CardStatus.NotVerified, Deposit.WalletInfo.CardStatus.Rejected -> AppTheme.colors.contentWarning
                    Deposit.WalletInfo.CardStatus.Verified -> AppTheme.colors.contentAccent
                    null -> AppTheme.colors.contentAccent
                },
                contentDescription = null
            )
        }
    }
}
