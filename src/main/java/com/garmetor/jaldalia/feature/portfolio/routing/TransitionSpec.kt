/*
 * Chooses the AnimatedContent animation: the new transition's enter runs together with the
 * previous transition's exit.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.animation.togetherWith

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.garmetor.core.ui.flow.Transition

typealias TransitionSpec = AnimatedContentTransitionScope<Transition>.() -> ContentTransform

internal val TransitionSpec: TransitionSpec = {
    targetState.enter togetherWith initialState.exit(isPop = targetState.direction == Transition.Direction.Backward)
}
