/*
 * Shows or hides the bottom bar while this effect is composed, then restores the earlier
 * visibility state on disposal, through the controller taken from a composition local.
 */
package com.garmetor.common.feature.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local with no default: reading it without a provider throws.
 */
val LocalBottomBarController = staticCompositionLocalOf<BottomBarController> {
  error("No BottomBarController provided")
}

@Composable
fun BottomBarStateRestoreEffect(visible: Boolean) {
  val barController = LocalBottomBarController.current

  // Keyed on Unit, so a later change of visible is ignored until the effect leaves composition.
  DisposableEffect(Unit) {
    val previousBarStateId = when (visible) {
      true -> barController.show()
      else -> barController.hide()
    }
    onDispose {
      barController.popVisibilityStateTo(previousBarStateId)
    }
  }
}
