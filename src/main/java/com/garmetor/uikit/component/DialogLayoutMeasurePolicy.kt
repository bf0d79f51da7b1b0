/*
 * Sizes a layout to its widest and tallest children and stacks every child at the top-left corner.
 * Each child is measured with the parent's constraints unchanged.
 */
package com.garmetor.uikit.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxBy

internal object DialogLayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val measuredPlaceables =
            measurables.fastMap { measurable -> measurable.measure(constraints) }
        // Width and height are maxima taken separately: children of 100x40 and 60x80 give a 100x80
        // layout. With no children both fall back to the minimum constraints.
        val width =
            measuredPlaceables.fastMaxBy { placeable -> placeable.width }?.width
                ?: constraints.minWidth
        val height =
            measuredPlaceables.fastMaxBy { placeable -> placeable.height }?.height
                ?: constraints.minHeight
        return layout(width, height) {
            // All children share the origin, so later children draw over earlier ones;
            // placeRelative mirrors the position in right-to-left layouts.
            measuredPlaceables.forEach { placeable -> placeable.placeRelative(0, 0) }
        }
    }
}
