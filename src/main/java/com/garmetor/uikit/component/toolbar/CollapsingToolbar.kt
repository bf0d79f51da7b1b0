/*
 * Draws a toolbar that shifts between an expanded and a collapsed header as the scroll behavior's
 * collapsed fraction changes. The fraction read from the behavior's state feeds a measure policy.
 * That policy gets both content slots through one Layout. Each slot is wrapped in a full-width box
 * tagged with a layout id so the policy can find it.
 */
package com.garmetor.uikit.component.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    collapsedContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    behavior: CollapsingToolbarScrollBehavior
) {
    val collapsedFraction = behavior.state.collapsedFraction

    // Keyed on the fraction, so a new policy instance, and with it a new measure pass, comes with
    // each change of the fraction.
    val measurePolicy = remember(behavior, collapsedFraction) {
        CollapsingToolbarMeasurePolicy(behavior, collapsedFraction)
    }

    // Expanded goes first and collapsed second, so the collapsed slot is drawn on top where the
    // two overlap.
    Layout(
        content = {
            Box(
                Modifier
                    .layoutId(EXPANDED_ID)
                    .wrapContentHeight(Alignment.Top)
                    .fillMaxWidth()
                    .graphicsLayer(transformOrigin = TransformOrigin(0f, 0f))
            ) {
                expandedContent()
            }

            Box(
                Modifier
                    .layoutId(COLLAPSED_ID)
                    .wrapContentHeight(Alignment.Top)
                    .fillMaxWidth()
                    .graphicsLayer(transformOrigin = TransformOrigin(0f, 0f))
            ) {
                collapsedContent()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Fraction 0 gives start and 1 gives stop, e.g. lerp(200f, 56f, 0.5f) = 128f; values outside 0..1
 * extrapolate.
 */
internal fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (1 - fraction) * start + fraction * stop

internal const val COLLAPSED_ID = "COLLAPSED_ID"

internal const val EXPANDED_ID = "EXPANDED_ID"
