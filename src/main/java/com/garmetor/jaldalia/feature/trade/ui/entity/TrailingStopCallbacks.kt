/*
 * Bundles the two handlers a trailing stop input needs: one for text edits and one for the on/off
 * toggle.
 */
package com.garmetor.jaldalia.feature.trade.ui.entity

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

@Immutable
data class TrailingStopCallbacks(
    val onValueChange: (TextFieldValue) -> Unit,
    val onToggleClick: () -> Unit,
)
