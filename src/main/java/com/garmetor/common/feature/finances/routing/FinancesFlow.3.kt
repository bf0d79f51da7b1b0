package com.garmetor.common.feature.finances.routing

import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push

// Lets the user pick a deposit method, then continues with the account replenishment flow
private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.methodSelectionForAccountReplenishment() {
    push {
        DepositMethodSelectionScreen()
    }
    // This runs only after push returns, so the replenishment steps always follow the method
    // selection screen.
    accountReplenishment()
}

// Opens the support chat
private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.chatsFlow(
    financesFlowComponent: FinancesFlowComponent
) {
    push {
        // The chats flow gets its component from the finances component passed in, and always
        // starts in the Support state.
        ChatsFlow(financesFlowComponent.chatsFlowComponent(), ChatsFlowState.Support)
    }
}
