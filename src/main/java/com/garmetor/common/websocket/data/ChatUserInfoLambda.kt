/*
 * Looks up a user's chat info directly by user id in the state map, returning null for unknown
 * users.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.ChatUserInfo
import com.garmetor.core.domain.entity.UserId

private class ChatUserInfoLambda(private val id: UserId) :
    suspend (WebSocketEventSource.State) -> ChatUserInfo? {
    override suspend operator fun invoke(state: WebSocketEventSource.State) = state.chatUserInfo[id]
}
