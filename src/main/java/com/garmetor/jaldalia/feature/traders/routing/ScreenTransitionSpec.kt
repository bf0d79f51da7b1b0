/*
 * Supplies AnimatedContent's transitionSpec for screen flows. On each change of Transition it
 * passes the outgoing state, a backward-direction flag, the incoming enter value and the scope to
 * c.d, and returns the resulting ContentTransform.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.garmetor.core.ui.flow.Transition

internal object ScreenTransitionSpec :
    (AnimatedContentTransitionScope<Transition>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<Transition>): ContentTransform {
        val enter = scope.targetState.enter
        return com.google.firebase.remoteconfig.c.d(
            scope.initialState,
            scope.targetState.direction == Transition.Direction.Backward,
            enter,
            scope,
            null,
        )
    }
}
