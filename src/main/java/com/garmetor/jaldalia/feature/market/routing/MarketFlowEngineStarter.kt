/*
 * Function object that wraps any incoming value, null included, in a ScreenResult and hands it to
 * the flow engine.
 */
package com.garmetor.jaldalia.feature.market.routing

import ru.evlarex.mvi.ScreenResult

import com.garmetor.core.ui.flow.FlowEngine

internal class MarketFlowEngineStarter(
    private val flowEngine: FlowEngine,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        flowEngine.accept(ScreenResult(value))
    }
}
