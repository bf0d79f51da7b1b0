/*
 * Mirrors content horizontally when the Android configuration is right-to-left but Compose's local
 * layout direction is not.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun Modifier.reverseOnLayoutDirectionMismatch(): Modifier {
  // The configuration gives its direction as an Int, so it is compared with the enum ordinal of
  // Rtl.
  val layoutDirection = LocalConfiguration.current.layoutDirection
  // Mirror horizontally when the configuration is RTL but Compose lays out LTR
  val shouldReverse = layoutDirection == LayoutDirection.Rtl.ordinal &&
          LocalLayoutDirection.current != LayoutDirection.Rtl

  return if (shouldReverse) {
    // A scaleX of -1 flips the layer around its centre. Remembering the lambda keeps the same
    // instance across recompositions.
    graphicsLayer(
      remember<GraphicsLayerScope.() -> Unit> { { scaleX = -1f } }
    )
  } else {
    this
  }
}
