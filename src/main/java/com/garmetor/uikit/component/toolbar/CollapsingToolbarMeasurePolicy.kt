/*
 * Measures the two toolbar slots, places both at the same spot and cross-fades between them by the
 * collapsed fraction. Each pass finds the children by layout id and measures them with the
 * incoming max width and no minimum size. It then writes the expanded height into the scroll state
 * as its offset limit and sizes the header between the two heights.
 */
package com.garmetor.uikit.component.toolbar

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

import kotlin.math.roundToInt

internal class CollapsingToolbarMeasurePolicy(
    private val scrollBehavior: CollapsingToolbarScrollBehavior,
    private val collapsedFraction: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // first throws if no child has the id, so both tagged boxes must be present; minHeight 0
        // lets each slot keep its own wrapped height.
        val expandedPlaceable = measurables.first { it.layoutId == EXPANDED_ID }.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = constraints.maxWidth,
                minHeight = 0
            )
        )

        val collapsedPlaceable = measurables.first { it.layoutId == COLLAPSED_ID }.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = constraints.maxWidth,
                minHeight = 0
            )
        )

        val heightCollapsed = collapsedPlaceable.height.toFloat()
        val heightExpanded = expandedPlaceable.height.toFloat()

        // Stored negated and refreshed on every measure, e.g. a 200 px expanded slot sets -200.
        scrollBehavior.state.heightOffsetLimit = -heightExpanded

        // With both deltas 0, x and y stay 0 for any fraction.
        val titleYDelta = 0f
        val titleXDelta = 0f
        val x = lerp(0f, titleXDelta, collapsedFraction).roundToInt()
        val y = lerp(0f, titleYDelta, collapsedFraction).roundToInt()
        // E.g. expanded 200 px, collapsed 56 px, fraction 0.25 gives 0.75*200 + 0.25*56 = 164 px.
        val headerHeight = lerp(heightExpanded, heightCollapsed, collapsedFraction).roundToInt()

        return layout(width = constraints.maxWidth, height = headerHeight) {
            // At fraction 0.25 the expanded slot draws at alpha 0.75 and the collapsed one at
            // 0.25; the two alphas always sum to 1.
            expandedPlaceable.placeRelativeWithLayer(
                x = x,
                y = y,
                layerBlock =  { applyFadeOutAlpha(collapsedFraction) }
            )

            collapsedPlaceable.placeRelativeWithLayer(
                x = x,
                y = y,
                layerBlock = { applyFadeInAlpha(collapsedFraction) }
            )

        }
    }

    /**
     * The parameter is the collapsed fraction, and the layer gets its complement.
     */
    private fun GraphicsLayerScope.applyFadeOutAlpha(alpha: Float) {
        this.alpha = 1 - alpha
    }

    private fun GraphicsLayerScope.applyFadeInAlpha(alpha: Float) {
        this.alpha = alpha
    }
}
