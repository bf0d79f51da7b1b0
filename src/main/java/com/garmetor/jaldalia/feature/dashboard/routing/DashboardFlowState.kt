/*
 * Closed set of dashboard flow states, so a when over them can be exhaustive; only Instrument
 * carries data, a Symbol.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol

@Immutable
sealed interface DashboardFlowState {
    data object Main : DashboardFlowState
    data class Instrument(val symbol: Symbol) : DashboardFlowState
    data object Calendar : DashboardFlowState
    data object Signals : DashboardFlowState
}
