package com.garmetor.common.feature.finances.routing

// Ignores its argument and always yields the state captured at construction.
private class InitialStateProvider(private val initialState: Any?) : (Any?) -> Any? {
    /**
     * Returns the stored reference itself, so any mutation to it is shared.
     */
    override fun invoke(input: Any?) = initialState
}
