/*
 * Renders the content of the screen that a Transition is moving to, and draws nothing when there
 * is no target or the target has no content.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.garmetor.core.ui.flow.Transition

@Composable
internal fun ScreenFlowContent(
    scope : AnimatedContentScope,
    transition : Transition,
) {
    val content = transition.to?.content
    if (content != null) {
        content()
    }
}
