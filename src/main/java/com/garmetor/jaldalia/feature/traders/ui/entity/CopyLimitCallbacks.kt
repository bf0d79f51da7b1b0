/*
 * Pairs the handlers a limit control uses: one gets the edited limit, the other switches it on or
 * off.
 */
package com.garmetor.jaldalia.feature.traders.ui.entity

import androidx.compose.runtime.Immutable

@Immutable
data class CopyLimitCallbacks(
    val onLimitChange: (CopyLimit) -> Unit,
    val onToggle: () -> Unit,
)
