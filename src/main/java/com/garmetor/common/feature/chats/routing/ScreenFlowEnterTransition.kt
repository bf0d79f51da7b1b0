/*
 * Builds the ContentTransform for an AnimatedContent switch between Transitions by passing c.d the
 * initial state, whether the move goes backward, the target's enter animation and the transition
 * scope.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.Transition

internal object ScreenFlowEnterTransition :
        (AnimatedContentTransitionScope<Transition>) -> ContentTransform {
    override fun invoke(scope : AnimatedContentTransitionScope<Transition>) : ContentTransform {
        // The enter animation is read from the target state, so the screen being shown picks the
        // animation.
        val enter = scope.targetState.enter
        return c.d(
            scope.initialState,
            scope.targetState.direction == Transition.Direction.Backward,
            enter,
            scope,
            null,
        )
    }
}
