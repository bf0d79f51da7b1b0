/*
 * Draws the target content of a transition, and draws nothing when there is no target or content.
 */
package com.garmetor.core.routing.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.garmetor.core.ui.flow.Transition

@Composable
fun AnimatedContentScope.renderTransition(transition: Transition) {
    transition.to?.content?.invoke()
}
