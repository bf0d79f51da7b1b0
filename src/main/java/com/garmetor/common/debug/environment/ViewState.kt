/*
 * Holds the shown environment, null by default, and the selectable list, which defaults to every
 * Environment entry.
 */
package com.garmetor.common.debug.environment

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.configuration.Environment

@Immutable
data class ViewState(
    val current: Environment? = null,
    val environments: List<Environment> = Environment.entries,
)
