/*
 * Draws a bordered avatar tile for a referral that centres exactly one of three contents: a text
 * label, an image loaded from a URL, or a placeholder icon.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.compose.WithFontScale
import com.garmetor.uikit.theme.AppTheme

/**
 * The style parameter applies only to the label text, and the shape is used for both the fill and
 * the border.
 */
@Composable
internal fun ReferralAvatar(
    imageUrl: String?,
    label: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.headline1,
    shape: Shape = RoundedCornerShape(24.dp),
) {
    // Passing the same shape to the surface and the border makes the outline follow the filled
    // area's corners.
    Box(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer3,
                shape = shape,
            )
            .border(1.dp, AppTheme.colors.borderRegular, shape),
        contentAlignment = Alignment.Center,
    ) {
        // A text label takes precedence over the image; the placeholder icon is shown when neither is set
        if (label != null) {
            WithFontScale {
                // An empty label is still non-null, so it renders blank text and hides both the
                // image and the placeholder.
                Text(
                    text = label,
                    style = style,
                    color = AppTheme.colors.contentQuaternary,
                )
            }
        } else if (imageUrl != null) {
            // matchParentSize fills the box without changing its measured size, and Crop scales
            // the image to cover it, trimming any overflow.
            AsyncImage(
                modifier = Modifier.matchParentSize(),
                model = imageUrl,
                contentDescription = "avatar image",
                contentScale = ContentScale.Crop,
            )
        } else {
            // The icon keeps its own size and uses the same tint colour as the label text.
            Icon(
                painter = painterResource(R.drawable.ic_profile_filled_74),
                contentDescription = "avatar placeholder",
                tint = AppTheme.colors.contentQuaternary,
            )
        }
    }
}
