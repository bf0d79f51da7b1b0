/*
 * Immutable pairing of a flow step number with a covariant configuration value.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Immutable

@Immutable
data class DecomposeNode<out Config>(
    val flowStep: Int,
    val config: Config
)
