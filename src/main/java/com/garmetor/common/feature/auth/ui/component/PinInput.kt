/*
 * Draws a row of PIN dots whose look follows how many digits are entered, an error flag and a
 * loading flag. PinInput works out each dot's state, with error taking priority, then
 * filled-or-loading, then empty, and passes it to PinDot. PinDot animates color and a scale pop
 * for that state. When loading starts, each dot winds up, slides to the row's centre and fades
 * out, and only then does the circular loader grow in. After the error color finishes, PinInput
 * calls onErrorDismiss once per error.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.auth.domain.PIN_CODE_SIZE
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used as the Canvas size, the circle diameter and part of the converge distance in PinInput.
 */
private val PinDotSize = 12.dp
private val SpacerSize = 16.dp

@Composable
private fun PinDot(
    state: PinState,
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {},
) {
    val colors = AppTheme.colors

    // Keeps the state from the last effect run, so the Empty branch can tell whether it is leaving
    // Error.
    val previousState = remember { mutableStateOf(state) }

    // Starts at the first state's color, so the dot appears in the right color without animating
    // from another one.
    val color = remember {
        Animatable(
            when (state) {
                PinState.Empty -> colors.contentQuaternary
                PinState.Filled -> colors.contentAccent
                PinState.Error -> colors.contentNegative
            }
        )
    }
    val scale = remember { Animatable(1f) }

    LaunchedEffect(state) {
        val prevState = previousState.value
        previousState.value = state

        // A new state restarts this effect and cancels any unfinished animations from the previous
        // state; the Animatables carry on from their current values.
        when (state) {
            PinState.Empty -> {
                // Fading out of Error takes 500 ms; any other change to Empty snaps in 0 ms.
                color.animateTo(
                    colors.contentQuaternary,
                    animationSpec = tween(
                        durationMillis = if (prevState == PinState.Error) 500 else 0,
                    ),
                )

                scale.animateTo(
                    1f,
                    animationSpec = tween(durationMillis = 0, delayMillis = 0),
                )

                // Here color and scale run one after another, and the end is reported only after
                // both finish.
                onAnimationEnd()
            }

            PinState.Filled -> {
                // Color and scale run in parallel child coroutines; onAnimationEnd fires after the
                // 300 ms color change, not after the bounce.
                launch {
                    color.animateTo(
                        colors.contentAccent,
                        animationSpec = tween(durationMillis = 300),
                    )

                    onAnimationEnd()
                }

                launch {
                    // Pops to 1.5x in 100 ms, then springs back to normal size with a medium
                    // bounce.
                    scale.animateTo(
                        1.5f,
                        animationSpec = tween(100),
                    )

                    scale.animateTo(
                        1f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessMedium,
                        ),
                    )
                }
            }

            PinState.Error -> {
                // PinInput relies on the end of this 500 ms color change to trigger
                // onErrorDismiss.
                launch {
                    color.animateTo(
                        colors.contentNegative,
                        animationSpec = tween(500),
                    )

                    onAnimationEnd()
                }

                launch {
                    // The error pop rises more slowly, over 250 ms, than the filled pop.
                    scale.animateTo(1.5f, animationSpec = tween(250))
                    scale.animateTo(
                        1f,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioMediumBouncy,
                            stiffness = Spring.StiffnessMedium,
                        ),
                    )
                }
            }
        }
    }

    // Scale is applied as a draw modifier, so the pop does not change the dot's layout size or
    // move its neighbours.
    Canvas(modifier = modifier.size(PinDotSize).scale(scale.value)) {
        drawCircle(color.value, PinDotSize.toPx() / 2)
    }
}

@ThemePreviews
@Composable
private fun PinFieldPreview() {
    val fillingDotsCount = remember { mutableIntStateOf(0) }
    val isError = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }

    PreviewColumn {
        PinInput(
            filledCount = fillingDotsCount.intValue,
            isLoading = isLoading.value,
            isError = isError.value,
        )
    }

    // Repeats forever: fills four dots at 1 s each, removes one, adds two, shows the error for 2
    // s, clears, fills four at 200 ms each, then shows loading for 2 s.
    LaunchedEffect(Unit) {
        while (true) {
            fillingDotsCount.intValue = 0

            for (i in 0..3) {
                delay(1000)
                fillingDotsCount.intValue += 1
            }

            delay(1000)

            fillingDotsCount.intValue -= 1

            for (i in 0..1) {
                delay(1000)
                fillingDotsCount.intValue += 1
            }

            delay(1000)
            isError.value = true
            delay(2000)
            fillingDotsCount.intValue = 0
            isError.value = false

            for (i in 0..3) {
                delay(200)
                fillingDotsCount.intValue += 1
            }

            isLoading.value = true
            delay(2000)
            isLoading.value = false
        }
    }
}

@Composable
fun PinInput(
    filledCount: Int,
    modifier: Modifier = Modifier,
    digitCount: Int = PIN_CODE_SIZE,
    isLoading: Boolean = false,
    isError: Boolean = false,
    onErrorDismiss: () -> Unit = {},
) {
    // Keyed on isError, so each change of isError starts with a fresh false flag.
    val isStopErrorAnimation = remember(isError) { mutableStateOf(false) }
    // Keyed on the flag's value, so onErrorDismiss runs once when the flag turns true, even though
    // every error dot sets it.
    LaunchedEffect(isStopErrorAnimation.value) {
        if (isStopErrorAnimation.value) {
            onErrorDismiss()
        }
    }

    // Turns true only after a dot finishes converging, but turns false as soon as loading ends, so
    // the loader appears late and leaves at once.
    val isLoadingProgress = remember { mutableStateOf(isLoading) }
    // The 0 to 1 progress drives the loader's scale and alpha. It grows without bounce and shrinks
    // with a low bounce.
    val progress = animateFloatAsState(
        targetValue = if (isLoadingProgress.value) 1f else 0f,
        animationSpec = if (isLoadingProgress.value) {
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessLow,
            )
        } else {
            spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessLow,
            )
        },
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularLoader(
            Modifier
                .size(36.dp)
                .scale(progress.value)
                .alpha(progress.value),
            4.dp,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            for (i in 0..<digitCount) {
                // Remembered per loop position, so each dot keeps its own offset and fade across
                // recompositions.
                val xOffset = remember { Animatable(0f) }
                val alphaProgress = remember { Animatable(1f) }

                if (i != 0) {
                    HSpacer(SpacerSize)
                }

                // While loading, every dot counts as Filled whatever filledCount is, and an error
                // overrides both.
                val state = when {
                    isError -> PinState.Error
                    i < filledCount || isLoading -> PinState.Filled
                    else -> PinState.Empty
                }

                // This is the distance between the first and last dot centres. For digitCount 4 it
                // is (16 + 12) * 3 = 84 dp.
                val length = (SpacerSize + PinDotSize) * (digitCount - 1)

                // Only an Error dot sets the dismiss flag to true; other states write false. An
                // xOffset of ±1 moves the dot by half the length, for example 42 dp.
                PinDot(
                    state = state,
                    onAnimationEnd = {
                        isStopErrorAnimation.value = state == PinState.Error
                    },
                    modifier = Modifier
                        .offset(x = (xOffset.value * length.value / 2).dp)
                        .alpha(alphaProgress.value),
                )

                // Restarts on each isLoading change and cancels any unfinished converge or return.
                // On first composition with isLoading false, it animates to values already held.
                LaunchedEffect(isLoading) {
                    if (isLoading) {
                        launch {
                            alphaProgress.animateTo(
                                0f,
                                spring(
                                    dampingRatio = Spring.DampingRatioNoBouncy,
                                    stiffness = Spring.StiffnessLow,
                                ),
                            )
                        }
                        launch {
                            // For digitCount 4, this gives 1, 1/3, -1/3 and -1 for i = 0..3.
                            // Scaled by 42 dp, that moves the dots by 42, 14, -14 and -42 dp, so
                            // all of them land on the row's centre.
                            val value = 1f - 2f * i / (digitCount - 1)

                            // A short wind-up first moves each dot a tenth of its path in the
                            // opposite direction.
                            xOffset.animateTo(
                                -value / 10,
                                spring(
                                    dampingRatio = Spring.DampingRatioLowBouncy,
                                    stiffness = Spring.StiffnessLow,
                                ),
                            )
                            xOffset.animateTo(
                                value,
                                spring(
                                    dampingRatio = Spring.DampingRatioNoBouncy,
                                    stiffness = Spring.StiffnessLow,
                                ),
                            )

                            // Runs only after this dot has arrived. Every dot writes the same true
                            // value, so the loader starts once the first one finishes.
                            isLoadingProgress.value = true
                        }
                    } else {
                        launch {
                            // Cleared before the fade-in, so the loader shrinks while the dots
                            // return.
                            isLoadingProgress.value = false
                            alphaProgress.animateTo(
                                1f,
                                spring(
                                    dampingRatio = Spring.DampingRatioNoBouncy,
                                    stiffness = Spring.StiffnessLow,
                                ),
                            )
                        }
                        launch {
                            xOffset.animateTo(
                                0f,
                                spring(
                                    dampingRatio = Spring.DampingRatioNoBouncy,
                                    stiffness = Spring.StiffnessLow,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
