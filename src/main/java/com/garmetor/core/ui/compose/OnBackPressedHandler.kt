/*
 * Passes back presses to onBack while enabled, using the activity's back handler.
 */
package com.garmetor.core.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun OnBackPressedHandler(
    onBack: () -> Unit,
    enabled: Boolean = true,
) {
    BackHandler(
        enabled = enabled,
        onBack = onBack
    )
}
