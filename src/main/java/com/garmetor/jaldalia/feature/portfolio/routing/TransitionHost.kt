/*
 * Collects the engine's transitions flow as Compose state and animates from one transition to the
 * next with AnimatedContent, using TransitionSpec for enter and exit and TransitionContent to draw
 * each target.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

@Suppress("ComposableNaming")
typealias TransitionHost = @Composable LinearFlowEngine.() -> Unit

internal fun TransitionHost(): TransitionHost = {
    val transition by transitions.collectAsState(emptyTransition)
    AnimatedContent(
        targetState = transition,
        transitionSpec = TransitionSpec,
        label = "screen transition content",
        content = TransitionContent
    )
}
