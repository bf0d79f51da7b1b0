/*
 * Renders a PinInputComponent with 16dp padding, aligned top-start, with filledCount fixed at 2
 * instead of taken from any state.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun pinInputContent() {
    Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        PinInputComponent(filledCount = 2)
    }
}
