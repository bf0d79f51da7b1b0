package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the finances TopUp flow on the last linear flow engine, if there is one.
 */
internal class FinancesTopUpLauncher(
    private val coordinator: AuthorizedFlowCoordinator,
    private val component: FinancesFlowComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no last engine in the store, this does nothing and raises no error.
        coordinator.linearFlowEngineStore.lastEngine?.execute(
            FinancesTopUpFlowAction(component = component),
        )
    }

}
