/*
 * Closed set of market flow states, each a data-free singleton, so a when over them can be
 * exhaustive.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.Immutable

@Immutable
sealed interface MarketFlowState {
    data object Analytics : MarketFlowState
    data object Main : MarketFlowState
}
