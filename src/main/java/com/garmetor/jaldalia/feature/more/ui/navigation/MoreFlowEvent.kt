/*
 * Declares the flow-level events of the More feature; its single event asks the flow to open
 * finances with the chosen FinanceAction.
 */
package com.garmetor.jaldalia.feature.more.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction

@Immutable
internal sealed interface MoreFlowEvent : FlowEvent {
    @Immutable
    data class FinancesRequested(val action: FinanceAction) : MoreFlowEvent
}
