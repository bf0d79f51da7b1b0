/*
 * Ignores its argument and always returns the state it was built with.
 */
package com.garmetor.common.feature.chats.routing

class ChatsFlowInitialState<T>(private val initialState: T) : (Any?) -> T {
    override fun invoke(ignored: Any?): T = initialState
}
