package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.garmetor.core.ui.flow.Transition

typealias TransitionSpec = AnimatedContentTransitionScope<Transition>.() -> ContentTransform

/**
 * Direction becomes a flag that is true only for Backward and false for every other value.
 */
internal val TransitionSpec: TransitionSpec = {
    com.google.firebase.remoteconfig.c.d(
        initialState,
        targetState.direction == Transition.Direction.Backward,
        targetState.enter,
        this,
        null
    )
}
