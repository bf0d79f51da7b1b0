/*
 * Holds the copy-limits screen state: the whole copying configuration, a busy flag while limits
 * are being set, and which limit the screen edits.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit as Entity

@Immutable
data class ViewState(
    val copyingConfig: CopyingConfiguration = CopyingConfiguration(),
    val setLimitInProgress: Boolean = false,
    val limit: CopyLimit.Type,

    ) {
    /**
     * Derived from limit when the state is built, so copy() with a new config or limit recomputes
     * it; TakeProfit reads copyingConfig.takeProfit.
     */
    val copyLimit: Entity = when (limit) {
        CopyLimit.Type.TakeProfit -> copyingConfig.takeProfit
        CopyLimit.Type.StopLoss -> copyingConfig.stopLoss
    }

    /**
     * Checks both limits, not only the edited one: a stop-loss error makes the state invalid even
     * while take profit is shown.
     */
    val isValid = !(copyingConfig.takeProfit.hasError || copyingConfig.stopLoss.hasError)
}
