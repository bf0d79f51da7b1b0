/*
 * Draws a rounded risk badge: a lightning icon tinted by the numeric level, followed by the level
 * as text. RiskLevel gets per-size dimensions from rememberRiskLevelConfiguration. It then lays
 * out a leading spacer, the icon, the text and a wider trailing spacer in a row whose background
 * uses the configured shape.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * UiKit [RiskLevel]
 *
 * Компонент уровня риска
 *
 * @param level [Int] уровень риска
 * @param size [RiskLevelSize] размер компонента уровня риска
 * @param modifier [Modifier]
 * @param backgroundColor [Color] цвет фона
 */
@Composable
fun RiskLevel(
    level: Int,
    size: RiskLevelSize,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayer2,
) {
    val configuration = rememberRiskLevelConfiguration(size = size)

    Row(
        modifier = modifier
            .heightIn(min = configuration.minHeight)
            .background(color = backgroundColor, shape = configuration.shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(4.dp)
        // Tint bands are 0–3 accent, 4–6 warning, and 7 and above error. Negative levels fall to
        // the else branch and also get accent, so level 5 is warning and level -2 is accent.
        Icon(
            modifier = Modifier.size(configuration.iconSize),
            painter = painterResource(R.drawable.ic_lightning_16),
            contentDescription = "risk level",
            tint = when (level) {
                in 0..3 -> AppTheme.colors.contentAccent
                in 4..6 -> AppTheme.colors.contentWarning
                in 7..Int.MAX_VALUE -> AppTheme.colors.contentError
                else -> AppTheme.colors.contentAccent
            }
        )
        // textStyle is a composable lambda, invoked here so the theme typography is read during
        // this composition rather than inside the non-composable remember calculation.
        Text(
            text = level.toString(),
            style = configuration.textStyle()
        )
        HSpacer(8.dp)
    }
}

@Composable
private fun rememberRiskLevelConfiguration(size: RiskLevelSize): RiskLevelConfiguration {
    // Keyed on size, so the configuration object is rebuilt only when size changes, not when level
    // or color change.
    return remember(size) {
        when (size) {
            // Each size sets icon size, minimum height and corner radius. M and L share a 20 dp
            // icon but differ in text style, height (20 vs 24 dp) and corner radius (12 vs 16 dp).
            RiskLevelSize.S -> RiskLevelConfiguration(
                iconSize = 16.dp,
                textStyle = { AppTheme.typography.caption2 },
                minHeight = 16.dp,
                shape = RoundedCornerShape(9.dp),
            )

            RiskLevelSize.M -> RiskLevelConfiguration(
                iconSize = 20.dp,
                textStyle = { AppTheme.typography.body2 },
                minHeight = 20.dp,
                shape = RoundedCornerShape(12.dp),
            )

            RiskLevelSize.L -> RiskLevelConfiguration(
                iconSize = 20.dp,
                textStyle = { AppTheme.typography.subhead2 },
                minHeight = 24.dp,
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}
