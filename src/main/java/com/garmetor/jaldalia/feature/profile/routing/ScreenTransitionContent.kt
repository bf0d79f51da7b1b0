/*
 * Draws the destination content of a transition inside the animated scope, and draws nothing when
 * the destination or its content is null.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.garmetor.core.ui.flow.Transition

internal class ScreenTransitionContent {

    @Composable
    fun AnimatedContentScope.Render(transition: Transition) {
        transition.to?.content?.invoke()
    }
}
