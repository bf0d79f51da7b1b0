/*
 * Pairs a navigation step's source and target nodes with its direction; entering fades in when
 * there is no source, otherwise both animations derive from the target node's animation.
 */
package com.garmetor.core.ui.flow

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Immutable

@Immutable
data class Transition(
    val from: FlowNode?,
    val to: FlowNode?,
    val direction: Direction,
) {

    val enter: EnterTransition = if (from == null) fadeIn()
    else to?.animation.toEnterTransition(direction == Direction.Backward)

    fun exit(isPop: Boolean): ExitTransition =
        to?.animation.toExitTransition(isPop)

    enum class Direction {
        Forward, Backward
    }
}
