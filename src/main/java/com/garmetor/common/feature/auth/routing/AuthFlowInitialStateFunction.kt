/*
 * Supplies the same fixed initial state for every flow key, ignoring the key.
 */
package com.garmetor.common.feature.auth.routing

internal class AuthFlowInitialStateFunction<FlowKey : Any>(
	private val initialState: Any,
) : (FlowKey) -> Any? {

	override fun invoke(input: FlowKey): Any = initialState
}
