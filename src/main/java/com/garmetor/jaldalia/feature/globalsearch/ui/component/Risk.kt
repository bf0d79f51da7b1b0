/*
 * Draws a rounded pill badge with an icon and an integer level written as text, laid out in a
 * single row on the layer-2 surface colour. Risk composes the row and asks three helpers for its
 * styling. iconColor chooses the icon tint from the level band, while iconSize and textStyle map
 * RiskSize to an icon dimension and a typography style. The preview renders levels 0 to 8 at the
 * default Medium size.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.theme.AppTheme

/**
 * The level is shown as its plain decimal text and no range is enforced. A value such as -1 is
 * still drawn and is tinted through the else branch of iconColor.
 */
@Composable
fun Risk(level: Int, modifier: Modifier = Modifier, size: RiskSize = RiskSize.Medium) {
    Row(
        modifier = modifier
            .surface(color = AppTheme.colors.surfaceLayer2, shape = RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The padding is asymmetric: 4dp before the icon and 8dp after the text.
        HSpacer(4.dp)

        Icon(
            painter = painterResource(com.garmetor.jaldalia.feature.globalsearch.ui.R.drawable.ic_light_20),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize(size)),
            tint = iconColor(level)
        )
        Text(
            text = level.toString(),
            color = AppTheme.colors.contentPrimary,
            style = textStyle(size)
        )

        HSpacer(8.dp)
    }
}

@Preview
@Composable
private fun RiskPreview() {
    // Levels 0 to 8 include both band edges, 3/4 and 6/7, so each tint shows up in the preview.
    PreviewColumn {
        Risk(0)
        Risk(1)
        Risk(2)
        Risk(3)
        Risk(4)
        Risk(5)
        Risk(6)
        Risk(7)
        Risk(8)
    }
}

@Composable
private fun iconColor(level: Int): Color {
    // The tint comes from three bands. 0 to 3 is positive and 4 to 6 is warning; for example, 5
    // gives contentWarning. Everything else, including 7, 8 and any negative number, falls through
    // to negative.
    return when (level) {
        in 0..3 -> AppTheme.colors.surfaceLayerPositive
        in 4..6 -> AppTheme.colors.contentWarning
        else -> AppTheme.colors.surfaceLayerNegative
    }
}

private fun iconSize(size: RiskSize): Dp {
    return when (size) {
        RiskSize.Small -> 16.dp
        // Medium and Large share a 20dp icon, so only the text style tells those two sizes apart.
        RiskSize.Medium, RiskSize.Large -> 20.dp
    }
}

@Composable
private fun textStyle(size: RiskSize): TextStyle =
    when (size) {
        RiskSize.Small -> AppTheme.typography.caption2
        RiskSize.Medium -> AppTheme.typography.body2
        RiskSize.Large -> AppTheme.typography.subhead2
    }
