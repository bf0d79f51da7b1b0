/*
 * Function object that ignores its input and always returns the stored initial state.
 */
package com.garmetor.jaldalia.feature.traders.routing

internal class InitialStateLambda(private val initialState: TradersFlowState) : (Any?) -> TradersFlowState {
    override fun invoke(input: Any?) = initialState
}
