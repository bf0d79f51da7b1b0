/*
 * Turns finances flow events into state changes: a repeat-deposit request moves the flow to a
 * fresh RepeatTopUp state, and a verify request moves it to VerifyWallet holding the event's
 * wallet. The coroutine scope and starting state are passed to the Coordinator base when the class
 * is built.
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.ui.navigation.FinancesFlowEvent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.lib.annotation.FlowCoordinator
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

@FlowCoordinator(scope = FinancesScope::class)
class FinancesFlowCoordinator @Inject constructor(
    @Assisted scope: CoroutineScope,
    @Assisted private val initialState: FinancesFlowState,
) : Coordinator<FinancesFlowState, FinancesFlowResult>(scope, initialState) {

    /**
     * Events of any other type return Unit and leave the state as it is.
     */
    override suspend fun onEvent(event: FlowEvent) = when (event) {
        is FinancesFlowEvent.RepeatDepositRequested -> updateState { it.createRepeatTopUpState() }
        is FinancesFlowEvent.VerifyRequested -> updateState { it.createVerifyWalletState(event) }
        else -> Unit
    }

    private companion object {
        /**
         * The current state is the receiver but is not read, so the result does not depend on the
         * prior state.
         */
        private fun FinancesFlowState.createRepeatTopUpState(): FinancesFlowState {
            return FinancesFlowState.RepeatTopUp()
        }

        private fun FinancesFlowState.createVerifyWalletState(
            requested: FinancesFlowEvent.VerifyRequested,
        ): FinancesFlowState {
            // Only the wallet from the event is carried into the new state.
            return FinancesFlowState.VerifyWallet(requested.wallet)
        }
    }
}
