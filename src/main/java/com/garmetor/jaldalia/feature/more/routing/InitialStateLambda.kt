/*
 * Function object that ignores its argument and returns the stored initial state.
 */
package com.garmetor.jaldalia.feature.more.routing

private class InitialStateLambda(
    private val initialState: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = initialState
}
