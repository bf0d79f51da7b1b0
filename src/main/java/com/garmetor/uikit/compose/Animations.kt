/*
 * Produces animated theme colours and slide-and-fade transitions for AnimatedContent. The two spec
 * builders pick a slide direction by comparing where the old and new states sit, by enum ordinal
 * or by index in a supplied list. Moving forward slides toward Start, and anything else slides
 * toward End. Each transform is finished with using(null), so no SizeTransform is attached.
 */
package com.garmetor.uikit.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.uikit.theme.AppColors
import com.garmetor.uikit.theme.AppTheme

/**
 * Reads the target from AppTheme.colors through the provider, so a theme change animates smoothly
 * from the old colour to the new one.
 */
@Composable
public fun animate(provider: AppColors.() -> Color): Color = animateColorAsState(
    targetValue = provider(AppTheme.colors),
    label = "",
).value

public fun <T : Enum<*>>
enumAnimationSpec(): AnimatedContentTransitionScope<T>.() -> ContentTransform = {
    when {
        // Equal ordinals fall through to the End branch, as does any move to an earlier constant.
        initialState.ordinal < targetState.ordinal -> {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeIn() togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeOut()
        }

        else -> {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeIn() togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeOut()
        }
    }.using(null)
}

public fun <T>
listAnimationSpec(list: List<T>): AnimatedContentTransitionScope<T>.() -> ContentTransform = {
    when {
        // indexOf gives -1 for a state missing from the list, so a missing initial state counts as
        // earlier and slides toward Start. For example, with [A, B, C], going from A to C compares
        // 0 < 2 and slides Start, while C to A slides End.
        list.indexOf(initialState) < list.indexOf(targetState) -> {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeIn() togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeOut()
        }

        else -> {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeIn() togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeOut()
        }
    }.using(null)
}
