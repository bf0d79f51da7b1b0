/*
 * Adapts appFlow into a suspending function over a combined screen flow scope. Each time the route
 * is invoked, it runs appFlow with that scope as the receiver, passing the stored initial state
 * and the authorized-flow composable.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope

internal class AppFlowScopeRoute(
    private val initialState: AppFlowState,
    private val authorizedFlow: @Composable () -> AuthorizedFlowResult
) : suspend (CombinedScreenFlowScope<AppFlowState, AppFlowResult, AppFlowComponent>) -> Unit {
    override suspend fun invoke(
        scope: CombinedScreenFlowScope<AppFlowState, AppFlowResult, AppFlowComponent>
    ) {
        with(scope) {
            appFlow(
                initialState = initialState,
                authorizedFlow = authorizedFlow
            )
        }
    }
}
