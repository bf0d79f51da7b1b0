/*
 * Builds the AnimatedContent transform between flow screens: the incoming Transition supplies the
 * enter animation, and the outgoing one supplies the exit.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.animation.togetherWith

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import com.garmetor.core.ui.flow.Transition

object AccountsFlowTransitionSpec : (AnimatedContentTransitionScope<Transition>) -> ContentTransform {
    override fun invoke(
        scope: AnimatedContentTransitionScope<Transition>,
    ): ContentTransform {
        val enter: EnterTransition = scope.targetState.enter
        // The exit gets isPop = true only when the target moves Backward, so returning to an
        // earlier screen can animate differently from advancing.
        return enter togetherWith scope.initialState.exit(isPop = scope.targetState.direction == Transition.Direction.Backward)
    }
}
