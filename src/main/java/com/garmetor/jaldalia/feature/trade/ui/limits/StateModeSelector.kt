/*
 * Returns the mode stored in the given engine state.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

private class StateModeSelector {

    suspend operator fun invoke(state: LimitsConfigurationEngine.State): LimitsConfigurationEngine.Mode {
        return state.mode
    }
}
