/*
 * Appends the given modifier only when the condition holds; otherwise it returns the receiver
 * unchanged.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.ui.Modifier

inline fun Modifier.thenIf(
  condition: Boolean,
  modifier: Modifier
): Modifier {
  return if (condition) {
    then(modifier)
  } else {
    this
  }
}
