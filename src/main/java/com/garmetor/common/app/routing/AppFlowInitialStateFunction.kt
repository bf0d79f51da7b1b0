/*
 * Ignores its argument and always returns the state supplied at construction.
 */
package com.garmetor.common.app.routing

class AppFlowInitialStateFunction(
    private val initialState: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return initialState
    }
}
