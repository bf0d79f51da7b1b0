/*
 * Hides content while keeping its layout space by chaining the Invisible layout modifier.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.ui.Modifier

fun Modifier.visible(visible: Boolean): Modifier {
  return if (visible) {
    this
  } else {
    this then Invisible
  }
}
