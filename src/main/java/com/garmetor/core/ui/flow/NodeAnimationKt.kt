/*
 * Maps a NodeAnimation to Compose enter and exit transitions, with isPop flipping the slide
 * direction so pushes and pops move opposite ways; slides also fade, and a null animation acts
 * like None.
 */
package com.garmetor.core.ui.flow

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

internal fun NodeAnimation?.toEnterTransition(isPop: Boolean): EnterTransition {
    return when (this) {
        // A push enters from the right (offset +width) and a pop from the left (-width); for a 400
        // px wide node that is 400 versus -400.
        NodeAnimation.Horizontal -> slideInHorizontally(
            initialOffsetX = { width ->
                if (isPop) -width else width
            }
        ) + fadeIn()

        NodeAnimation.Vertical -> slideInVertically(
            initialOffsetY = { height ->
                if (isPop) -height else height
            }
        ) + fadeIn()

        NodeAnimation.Fade -> fadeIn()

        NodeAnimation.None,
        null,
            -> EnterTransition.None
    }
}

internal fun NodeAnimation?.toExitTransition(isPop: Boolean): ExitTransition {
    return when (this) {
        // Mirror of the enter case: a push leaves toward the left (-width) and a pop toward the
        // right (+width), so outgoing and incoming screens slide the same way.
        NodeAnimation.Horizontal -> slideOutHorizontally(
            targetOffsetX = { width ->
                if (isPop) width else -width
            }
        ) + fadeOut()

        NodeAnimation.Vertical -> slideOutVertically(
            targetOffsetY = { height ->
                if (isPop) height else -height
            }
        ) + fadeOut()

        NodeAnimation.Fade -> fadeOut()
        NodeAnimation.None,
        null,
            -> ExitTransition.None
    }
}
