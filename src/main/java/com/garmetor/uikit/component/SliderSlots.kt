/*
 * Shows a range slider, a MinSlider and a MaxSlider, each backed by its own remembered state with
 * starting values 0.2..0.7, 0.4 and 0.6. Each onValueChange passes the new value to a top-level
 * setter that writes it into that state, and the slider then recomposes with it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Writes the value unchanged into state owned by the caller, and readers of floatValue recompose.
 */
fun setMinValue(
    state: MutableFloatState,
    value: Float,
) {
    state.floatValue = value
}

fun setMaxValue(
    state: MutableFloatState,
    value: Float,
) {
    state.floatValue = value
}

fun setRangeValue(
    state: MutableState<ClosedFloatingPointRange<Float>>,
    range: ClosedFloatingPointRange<Float>,
) {
    state.value = range
}

@Composable
fun ColumnScope.sliderDemoContent() {
    // remember keeps the range across recompositions; without it, every recomposition would reset
    // the range to 0.2..0.7 and drags would be lost.
    val rangeInit = remember {
        mutableStateOf(0.2f..0.7f)
    }
    RangeSlider(
        value = rangeInit.value,
        onValueChange = { range -> setRangeValue(state = rangeInit, range = range) },
    )

    val minValue = remember { mutableFloatStateOf(0.4f) }
    MinSlider(
        value = minValue.floatValue,
        onValueChange = { value -> setMinValue(state = minValue, value = value) },
    )

    val maxValue = remember { mutableFloatStateOf(0.6f) }
    MaxSlider(
        value = maxValue.floatValue,
        onValueChange = { value -> setMaxValue(state = maxValue, value = value) },
    )
}
