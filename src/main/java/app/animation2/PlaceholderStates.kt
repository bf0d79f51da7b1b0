/*
 * Draws a row of coloured dots that animate between error, empty and filled states, with a
 * progress indicator that scales in while loading. PlaceholderGrid picks each dot's state from
 * isError, isLoading and itemsCount. It also runs per-dot offset and fade animations keyed on
 * isLoading, which set the shared isShimmer flag that drives the loader's scale. StateContent
 * animates colour and a scale pulse when its state changes, then calls its callback. The grid's
 * callback sets errorShown only for error dots, and an effect on errorShown then calls
 * onRetryClick.
 */
package app.animation2

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import components.PaddedSpacer
import components.ProgressIndicator
import theme.LocalThemeColors

/**
 * Used as the diameter of each dot, and as part of the item size that sets how far dots shift.
 */
val sidePadding = 12.dp

/**
 * Used as the gap between neighbouring dots, and as part of the item size.
 */
val bottomPadding = 16.dp

@Composable
fun StateContent(state: ContentState, modifier: Modifier, onRetryClick: () -> Unit) {
    val firstColor = LocalThemeColors.current.firstColor
    val secondColor = LocalThemeColors.current.secondColor
    val thirdColor = LocalThemeColors.current.thirdColor

    // On first composition this equals state, so the effect below does nothing and no animation or
    // callback runs until the state actually changes.
    val previousState = remember { mutableStateOf(state) }
    // Starts at the colour for the initial state, so a dot first appears already in its final
    // colour.
    val color = remember {
        val targetColor = when (state) {
            ContentState.Error -> firstColor
            ContentState.Empty -> secondColor
            ContentState.Filled -> thirdColor
        }
        Animatable(targetColor)
    }
    // Despite its name, this drives the Canvas scale; a state change pulses it from 1 to 1.2 and
    // back.
    val alpha = remember { Animatable(1f) }

    LaunchedEffect(state) {
        if (previousState.value != state) {
            previousState.value = state
            val targetColor = when (state) {
                ContentState.Error -> firstColor
                ContentState.Empty -> secondColor
                ContentState.Filled -> thirdColor
            }
            // The steps run one after another, so the callback fires only after the colour change
            // and the pulse finish; a new state cancels this coroutine and skips the callback.
            color.animateTo(targetColor)
            alpha.animateTo(1.2f)
            alpha.animateTo(1f)
            onRetryClick()
        }
    }

    Canvas(modifier = modifier.size(sidePadding).scale(alpha.value)) {
        drawCircle(color = color.value)
    }
}

@Composable
fun PlaceholderGrid(
    itemsCount: Int,
    modifier: Modifier = Modifier,
    columns: Int = 4,
    isLoading: Boolean,
    isError: Boolean,
    onRetryClick: () -> Unit
) {
    // Keyed on isError, so it resets to false whenever isError changes; further error dots setting
    // it to true again cause no new retry.
    val errorShown = remember(isError) { mutableStateOf(false) }
    LaunchedEffect(errorShown.value) {
        if (errorShown.value) {
            onRetryClick()
        }
    }

    var isShimmer = remember { mutableStateOf(isLoading) }
    // Springs to 1 with no overshoot when shimmer turns on, and to 0 with damping 0.75 when it
    // turns off.
    val loaderScale = animateFloatAsState(
        targetValue = if (isShimmer.value) 1f else 0f,
        animationSpec = if (isShimmer.value) spring(dampingRatio = 1f, stiffness = 200f)
        else spring(dampingRatio = 0.75f, stiffness = 200f)
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ProgressIndicator(
            Modifier.size(36.dp).scale(loaderScale.value).alpha(loaderScale.value),
            4.dp
        )
        Row {
            repeat(columns) { index ->
                var itemRotation = remember { Animatable(0f) }
                var itemAlpha = remember { Animatable(1f) }

                if (index != 0) {
                    PaddedSpacer(bottomPadding)
                }

                // Error wins over everything; e.g. itemsCount 2, 4 columns, not loading: indexes 0
                // and 1 are Filled, 2 and 3 Empty.
                val itemState = when {
                    isError -> ContentState.Error
                    index >= itemsCount && !isLoading -> ContentState.Empty
                    else -> ContentState.Filled
                }

                // (12 + 16) * 3 = 84dp, so the offset reaches at most 42dp either way.
                val itemSize = (sidePadding + bottomPadding) * 3

                StateContent(
                    state = itemState,
                    modifier = Modifier
                        .offset(x = itemRotation.value * itemSize / 2)
                        .alpha(itemAlpha.value),
                    onRetryClick = {
                        if (itemState == ContentState.Error) {
                            errorShown.value = true
                        }
                    }
                )

                LaunchedEffect(isLoading) {
                    if (isLoading) {
                        // Targets 1, 1/3, -1/3 and -1 for indexes 0 to 3, giving offsets of 42,
                        // 14, -14 and -42dp, so the dots converge toward the centre. The dots
                        // move, then fade, then the loader shows; when loading ends the order is
                        // reversed.
                        itemRotation.animateTo(1f - 2f * index / 3)
                        itemAlpha.animateTo(0f)
                        isShimmer.value = true
                    } else {
                        isShimmer.value = false
                        itemAlpha.animateTo(1f)
                        itemRotation.animateTo(0f)
                    }
                }
            }
        }
    }
}
