/*
 * Reads whether the given state has its limit switched on.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

internal suspend fun limitsConfigurationEngineOnActivated(state: LimitsConfigurationEngine.State) = state.isActive
