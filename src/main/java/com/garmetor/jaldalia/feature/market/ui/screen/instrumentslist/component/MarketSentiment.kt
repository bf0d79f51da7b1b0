/*
 * Draws a rounded sentiment bar: a row holding a segment weighted by buyPart, a segment weighted
 * by sellPart, and a fixed neutral segment between them when both parts are present. Weights are
 * relative, so the two parts need not sum to one. When one part is empty, its segment shrinks to a
 * sliver and the other segment rounds all its corners.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun MarketSentiment(
    buyPart: Float,
    sellPart: Float,
    modifier: Modifier = Modifier
) {
    val fullBuyActive = buyPart == 0.0f
    val fullSellActive = sellPart <= 0.0f

    // An empty part keeps a minimal weight so that it is still laid out
    val adjustedBuyValue = if (fullBuyActive) 0.01f else buyPart
    val adjustedSellValue = if (fullSellActive) 0.01f else sellPart

    Row(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayerTranslucent,
            shape = RoundedCornerShape(8.dp)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 2dp spacers at both ends keep the segments inset from the bar's rounded background.
        HSpacer(2.dp)
        // Its end corners round only when the sell part is empty, so it then closes the bar alone.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(adjustedBuyValue)
                .background(
                    color = AppTheme.colors.contentNegative,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = if (fullSellActive) 8.dp else 0.dp,
                        bottomEnd = if (fullSellActive) 8.dp else 0.dp,
                        bottomStart = 8.dp
                    )
                )
                .padding(vertical = 2.dp)
        )
        // The middle segment has weight 0.5: with buy 0.3 and sell 0.7, the three segments take
        // 0.3/1.5, 0.5/1.5 and 0.7/1.5 of the inner width.
        if (!fullBuyActive && !fullSellActive) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .background(
                        color = AppTheme.colors.contentQuaternary,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(
                        vertical = 3.dp
                    )
            )
        }
        // Mirror of the first segment: its start corners round only when the buy part is zero.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(adjustedSellValue)
                .background(
                    color = AppTheme.colors.contentPositive,
                    shape = RoundedCornerShape(
                        topStart = if (fullBuyActive) 8.dp else 0.dp,
                        topEnd = 8.dp,
                        bottomEnd = 8.dp,
                        bottomStart = if (fullBuyActive) 8.dp else 0.dp
                    )
                )
                .padding(vertical = 2.dp)
        )
        HSpacer(2.dp)
    }
}
