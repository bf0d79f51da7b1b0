/*
 * Wraps a composable lambda as a composable function object that calls it unchanged.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Composable

class ChatsFlowPushContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content()
    }
}
