/*
 * Draws the destination screen of a Transition; when the transition has no destination, or that
 * destination has no content, nothing is composed.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.garmetor.core.ui.flow.Transition

object AccountsFlowTransitionContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        transition: Transition,
    ) {
        val content = transition.to?.content ?: return
        content()
    }
}
