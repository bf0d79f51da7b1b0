package com.garmetor.jaldalia.feature.authorized.routing

/**
 * Returns the same instance on every call, so all callers share one initial state.
 */
internal class InitialStateProvider<STATE : Any>(private val initialState: STATE) : (Any?) -> STATE {
    // The argument is ignored; the initial state is always returned.
    override fun invoke(argument: Any?): STATE = initialState
}
