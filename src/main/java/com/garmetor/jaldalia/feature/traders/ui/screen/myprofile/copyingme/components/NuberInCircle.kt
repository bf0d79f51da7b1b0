/*
 * Draws an integer as centered text on a translucent surface-layer badge with 12.dp rounded
 * corners, using the caller's text style and the theme's primary content color.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun NumberInCircle(
    number: Int,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // The background is applied after the caller's modifier, so any size passed in sets the
    // badge's extent, and the box centers the number inside it.
    Box(
        modifier = modifier
            .background(
                color = AppTheme.colors.surfaceLayerTranslucent,
                shape = RoundedCornerShape(12.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // This padding keeps the digits off the rounded edges, making the badge 8.dp wider and
        // 4.dp taller than the text.
        Text(
            modifier = Modifier.padding(
                horizontal = 4.dp,
                vertical = 2.dp,
            ),
            text = number.toString(),
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}
