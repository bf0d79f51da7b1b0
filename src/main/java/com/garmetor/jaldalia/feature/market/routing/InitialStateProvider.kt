/*
 * Returns the stored initial state for any argument, including null.
 */
package com.garmetor.jaldalia.feature.market.routing

public class InitialStateProvider<T>(private val initialState: T?) : (Any?) -> T? {
    override fun invoke(ignored: Any?): T? = initialState
}
