/*
 * Pushes the finances top-up screen onto a screen flow with a horizontal animation and suspends
 * until push returns. It then fails unless the returned result is a FinancesFlowResult. The
 * companion helper builds the screen by starting FinancesFlow at a new TopUp state.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.ui.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope

internal class FinancesTopUpFlowAction(
    private val component: FinancesFlowComponent,
) : suspend (ScreenFlowScope) -> Unit {
    override suspend fun invoke(scope: ScreenFlowScope) {
        val result = with(scope) {
            push(NodeAnimation.Horizontal) {
                component.FinancesTopUpScreen()
            }
        }
        // A null result also fails this check, because null is never an instance of
        // FinancesFlowResult. The check then throws IllegalStateException with the message below.
        check(result.result is FinancesFlowResult) {
            "expected FinancesFlowResult screen result but was ${result.result}"
        }
    }

    private companion object {
        @Composable
        fun FinancesFlowComponent.FinancesTopUpScreen(): FinancesFlowResult? =
            FinancesFlow(this, FinancesFlowState.TopUp())
    }
}
