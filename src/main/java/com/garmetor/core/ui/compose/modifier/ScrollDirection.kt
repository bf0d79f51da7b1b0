package com.garmetor.core.ui.compose.modifier

/**
 * Direction of scrolling of the list
 * Backward means up (ScrollableState.canScrollBackward is True) for Vertical scrolling
 */
enum class ScrollDirection {
  /**
   * Forward is towards the end, where canScrollForward is true.
   */
  Backward, Forward
}
