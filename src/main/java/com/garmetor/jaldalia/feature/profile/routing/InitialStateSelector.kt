/*
 * Returns the state fixed at construction for any input, ignoring the state passed in.
 */
package com.garmetor.jaldalia.feature.profile.routing

class InitialStateSelector(
    internal val initialState: Any?
) : (Any?) -> Any? {
    override operator fun invoke(state: Any?): Any? = initialState
}
