/*
 * Pushes the finances flow onto the coordinator's most recent linear flow engine, starting at
 * TopUpDemoOrRealAccount with horizontal node animation. If no engine is stored, nothing is
 * pushed.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.push

class FinancesFlowLauncher(
    private val coordinator: AuthorizedFlowCoordinator,
    private val component: FinancesFlowComponent
) {

    suspend operator fun invoke() {
        coordinator.linearFlowEngineStore.lastEngine?.execute {
            // The pushed node's result is cast to FinancesFlowResult, so a result of any other
            // type throws ClassCastException.
            push(
                content = {
                    FinancesFlow(
                        component,
                        state = FinancesFlowState.TopUpDemoOrRealAccount()
                    )
                },
                nodeAnimation = NodeAnimation.Horizontal
            ).result as FinancesFlowResult
        }
    }
}
