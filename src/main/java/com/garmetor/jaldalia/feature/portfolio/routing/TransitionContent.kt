/*
 * Content slot for AnimatedContent: draws the destination screen of a transition, or nothing when
 * there is no target or the target has no content.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import com.garmetor.core.ui.flow.Transition

typealias TransitionContent = @Composable AnimatedContentScope.(targetState: Transition) -> Unit

internal val TransitionContent: TransitionContent = { targetState ->
    targetState.to?.content?.invoke()
}
