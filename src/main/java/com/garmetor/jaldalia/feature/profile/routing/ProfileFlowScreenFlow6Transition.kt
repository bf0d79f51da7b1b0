package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.Transition

object ProfileFlowScreenFlow6Transition :
    Function1<AnimatedContentTransitionScope<Transition>, ContentTransform> {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<Transition>
    ): ContentTransform {
        val enter = transitionScope.targetState.enter
        // Only the target state's direction counts: Backward gives true, any other direction
        // false. Enter also comes from the target, not the initial state.
        return c.d(
            transitionScope.initialState,
            transitionScope.targetState.direction == Transition.Direction.Backward,
            enter,
            transitionScope,
            null
        )
    }
}
