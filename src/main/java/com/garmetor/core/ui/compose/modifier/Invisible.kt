/*
 * Provides a layout modifier that reserves its content's space while showing nothing. The
 * visibility helper in this package chains it to hide content without shifting siblings.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

// Keeps the measured size of the content but never places it
internal object Invisible : LayoutModifier {
  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // The child is still measured with the incoming constraints, so the reported size equals what
    // it would occupy.
    val placeable = measurable.measure(constraints)
    val width = placeable.width
    val height = placeable.height
    return layout(width, height) {}
  }
}
