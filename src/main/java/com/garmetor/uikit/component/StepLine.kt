/*
 * Draws a row of thin, equal-width bars in which the first activeCount bars use the accent color
 * and the rest a muted color. Each bar fades to its new color over 150 ms whenever activeCount
 * changes. A preview drives it with a loop that advances the active count every 300 ms.
 */
package com.garmetor.uikit.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.delay

/**
 * A progress indicator displayed as evenly spaced line segments in a single row.
 *
 * The active steps are highlighted in a different color.
 *
 * @param count Total number of steps.
 * @param activeCount Number of active (filled) steps.
 * @param modifier Optional modifier for layout adjustments.
 * @param spacing Horizontal spacing between segments.
 */
@Composable
fun StepLine(
    count: Int,
    activeCount: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Index i is active when i < activeCount, so zero or a negative value leaves every bar
        // muted and any value at or above count fills them all; with count 5 and activeCount 2,
        // indices 0 and 1 are highlighted.
        repeat(count) { index ->
            val bgColor =
                if (index < activeCount) {
                    AppTheme.colors.contentAccent
                } else {
                    AppTheme.colors.contentQuaternary
                }
            val bgColorAnimated =
                animateColorAsState(
                    targetValue = bgColor,
                    animationSpec = tween(durationMillis = 150),
                    label = "step line bg color animation"
                )
            // Every bar has weight 1f, so the row width left after spacing is split equally among
            // count bars.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(2.dp)
                    .surface(
                        color = bgColorAnimated.value,
                        shape = RoundedCornerShape(4.dp),
                    )
            )
        }
    }
}

@ThemePreviews
@Composable
private fun StepLInePreview() {
    PreviewColumn {
        var count by remember { mutableIntStateOf(5) }
        var activeCount by remember { mutableIntStateOf(1) }

        // Keyed on Unit, so the loop starts once and runs until the preview leaves composition.
        LaunchedEffect(Unit) {
            while (true) {
                delay(300)
                // With count 5 the sequence runs 1, 2, 3, 4, 5, 1, so the preview never shows zero
                // active steps.
                if (activeCount < count) activeCount++ else activeCount = 1
            }
        }

        StepLine(count = count, activeCount = activeCount)
    }
}
