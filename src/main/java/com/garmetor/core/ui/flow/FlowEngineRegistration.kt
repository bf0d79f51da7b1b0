/*
 * Pairs a LinearFlowEngine with its registration time, which the store compares to find the
 * newest.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Immutable

@Immutable
data class FlowEngineRegistration(
    val timestamp: Long,
    val engine: LinearFlowEngine
)
