/*
 * Closed set of transition styles for a flow node: fade, horizontal or vertical slide, or none.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Immutable

@Immutable
sealed interface NodeAnimation {
    data object Fade : NodeAnimation
    data object Horizontal : NodeAnimation
    data object Vertical : NodeAnimation
    data object None : NodeAnimation
}
