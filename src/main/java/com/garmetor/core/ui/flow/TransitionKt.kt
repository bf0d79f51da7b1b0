/*
 * Shared starting transition with no nodes, so entering simply fades in.
 */
package com.garmetor.core.ui.flow

val emptyTransition = Transition(
    from = null,
    to = null,
    direction = Transition.Direction.Forward
)
