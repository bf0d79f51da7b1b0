package com.garmetor.uikit.component.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/** Creates a [CollapsingToolbarScrollState] that is remembered across compositions and restored from saved state. */
@Composable
public fun rememberToolbarScrollState(
    initialValue: Float = -Float.MAX_VALUE,
    minValue: Float = 0f,
    maxValue: Float = 0f,
): CollapsingToolbarScrollState =
    rememberSaveable(saver = CollapsingToolbarScrollState.Saver) {
        // Runs only when nothing was restored; no keys are passed, so later changes to these
        // arguments are ignored.
        CollapsingToolbarScrollState(initialValue, minValue, maxValue)
    }
