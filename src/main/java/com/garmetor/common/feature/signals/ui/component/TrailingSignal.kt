/*
 * Draws two small rounded bars side by side whose colours encode a Recommendation: the first bar
 * shows the direction at half strength, and the second fills in at full strength only for the
 * active variants. Colours come from AppTheme through composable extension functions, so they can
 * only be resolved during composition.
 */
package com.garmetor.common.feature.signals.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.signals.domain.entity.Signal.Recommendation
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * At 6dp tall, the 25dp corner radius is more than half the height, so both ends of the bar are
 * fully rounded.
 */
@Composable
private fun Indicator(
    color: Color,
) {
    Box(
        modifier = Modifier
            .size(32.dp, 6.dp)
            .surface(color = color, shape = RoundedCornerShape(25.dp)),
    )
}

@Composable
fun TrailingSignal(recommendation: Recommendation, modifier: Modifier = Modifier) {
    // With Buy, the bars are half-alpha positive, then background. With BuyActive, they are
    // half-alpha positive, then full positive.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Indicator(
            color = recommendation.firstIndicatorColor(),
        )

        Indicator(
            color = recommendation.lastIndicatorColor(),
        )
    }
}

@Composable
@ThemePreviews
private fun TrailingSignalPreview() {
    PreviewColumn {
        TrailingSignal(
            recommendation = Recommendation.Buy,
        )
    }
}

/**
 * For Neutral, both bars use surfaceBackground.
 */
@Composable
private fun Recommendation.firstIndicatorColor() = when (this) {
    Recommendation.Sell,
    Recommendation.SellActive
    -> AppTheme.colors.contentNegative.copy(alpha = 0.5f)

    Recommendation.Neutral -> AppTheme.colors.surfaceBackground
    Recommendation.Buy,
    Recommendation.BuyActive
    -> AppTheme.colors.contentPositive.copy(alpha = 0.5f)
}

@Composable
private fun Recommendation.lastIndicatorColor() = when (this) {
    Recommendation.SellActive -> AppTheme.colors.contentNegative
    Recommendation.Sell,
    Recommendation.Neutral,
    Recommendation.Buy
    -> AppTheme.colors.surfaceBackground

    Recommendation.BuyActive -> AppTheme.colors.contentPositive
}
