/*
 * Maps websocket user info to a domain ChatUser, wrapping a present avatar URL in UrlPath and
 * passing profit on as profitPercent.
 */
package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatUser
import com.garmetor.common.websocket.data.entity.ChatUserInfo
import com.garmetor.core.domain.entity.UrlPath

fun ChatUserInfo.toDomainModel(): ChatUser {
    return ChatUser(
        id = id,
        username = username,
        avatarUrl = avatarUrl?.let { UrlPath(it) },
        avatarName = avatarName,
        isTrader = isTrader,
        fullName = fullName,
        profitPercent = profit
    )
}
