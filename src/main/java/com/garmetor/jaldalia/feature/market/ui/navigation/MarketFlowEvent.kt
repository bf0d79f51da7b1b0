/*
 * Market-flow events, a FlowEvent subtype; TopUpRequested is a singleton carrying no data.
 */
package com.garmetor.jaldalia.feature.market.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface MarketFlowEvent : FlowEvent {
    @Immutable
    data object TopUpRequested : MarketFlowEvent
}
