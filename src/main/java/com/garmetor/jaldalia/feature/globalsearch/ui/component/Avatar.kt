/*
 * Draws a boxed avatar with a filled, bordered background in the given shape, holding either the
 * label text or a placeholder profile icon, centered. When a URL is given, a remotely loaded image
 * is stacked over the whole box. Because the image comes last in the Box, it paints above the
 * label or icon, which remain underneath as the fallback.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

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

@Composable
fun Avatar(
    url: String?,
    label: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.headline1,
    shape: Shape = RoundedCornerShape(24.dp),
) {
    Box(
        modifier =
            modifier
                .surface(
                    color = AppTheme.colors.surfaceLayer3,
                    shape = shape,
                ).border(
                    1.dp,
                    AppTheme.colors.borderRegular,
                    shape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder icon is shown only when label is null; any non-null label is rendered as
        // text instead.
        if (label != null) {
            WithFontScale {
                Text(
                    text = label,
                    color = AppTheme.colors.contentQuaternary,
                    style = style,
                )
            }
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_profile_filled_74),
                contentDescription = "avatar placeholder",
                tint = AppTheme.colors.contentQuaternary,
            )
        }

        // matchParentSize fits the image to the box without changing the box's own measured size,
        // and Crop fills that area while keeping the image's aspect ratio, cutting off any
        // overflow.
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = "avatar image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
