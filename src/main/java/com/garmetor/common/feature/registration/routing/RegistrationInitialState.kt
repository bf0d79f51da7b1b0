package com.garmetor.common.feature.registration.routing

/**
 * Returns the captured initial state, whatever the argument.
 */
class RegistrationInitialState<T>(
    private val initialState: T,
) : (Any?) -> T {
    
    /**
     * The argument is ignored, so every call returns the same captured value.
     */
    override operator fun invoke(input: Any?): T = initialState
}
