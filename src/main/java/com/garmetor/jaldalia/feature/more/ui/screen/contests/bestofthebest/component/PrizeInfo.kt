/*
 * Shows a label above a value inside a rounded card with a caller-chosen background, horizontal
 * alignment and text styles, while the text colors come from the app theme. Spacers and text are
 * stacked top-down in one column.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun PrizeInfo(
    label: String,
    value: String,
    background: Color,
    alignment: Alignment.Horizontal,
    labelStyle: TextStyle,
    valueStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment,
        modifier = modifier
            .surface(background, RoundedCornerShape(16.dp))
    ) {
        // This 8.dp spacer and the one at the bottom set the vertical inset, while each Text adds
        // its own 16.dp horizontal padding.
        VSpacer(8.dp)

        // The label uses the secondary content color, which sets it apart from the primary-colored
        // value below.
        Text(
            text = label,
            color = AppTheme.colors.contentSecondary,
            style = labelStyle,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        VSpacer(4.dp)

        Text(
            text = value,
            color = AppTheme.colors.contentPrimary,
            style = valueStyle,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        VSpacer(8.dp)
    }
}
