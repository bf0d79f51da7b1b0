/*
 * Wraps one ChatUserInfo under the userInfo key as a WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatUserInfoNetworkModel(
    val userInfo: ChatUserInfo,
) : WebSocketResponse
