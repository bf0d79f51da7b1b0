/*
 * Splits a mixed search result list into channels, groups and personal chats by item subclass.
 * Each item becomes its domain room with its id wrapped in RoomId and any avatar URL in UrlPath.
 * The search query is passed through unchanged. The interleaving of kinds in the input is lost,
 * but order within each kind is kept.
 */
package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath

fun ChatRoomSearchNetworkModel.toDomainModel(): ChatRoomSearchResult {
    return ChatRoomSearchResult(
        channels = extractChannels(),
        groups = extractGroups(),
        personalChats = extractPersonalChats(),
        query = search
    )
}

/**
 * The item's count becomes subscriberCount.
 */
private fun ChatRoomSearchNetworkModel.extractChannels(): List<ChatRoomSearchResult.Room.Channel> {
    return list.filterIsInstance<ChatRoomSearchItem.Channel>().map { channel ->
        ChatRoomSearchResult.Room.Channel(
            id = RoomId(channel.roomId),
            title = channel.title,
            description = channel.description,
            avatarUrl = channel.avatarUrl?.let { UrlPath(it) },
            avatarName = channel.avatarName,
            subscriberCount = channel.count
        )
    }
}

/**
 * The same count field becomes participantCount for groups.
 */
private fun ChatRoomSearchNetworkModel.extractGroups(): List<ChatRoomSearchResult.Room.Group> {
    return list.filterIsInstance<ChatRoomSearchItem.Group>().map { group ->
        ChatRoomSearchResult.Room.Group(
            id = RoomId(group.roomId),
            title = group.title,
            description = group.description,
            avatarUrl = group.avatarUrl?.let { UrlPath(it) },
            avatarName = group.avatarName,
            participantCount = group.count
        )
    }
}

/**
 * The RoomId is built from the user's id value, since these items carry no room id, and no count
 * is carried over.
 */
private fun ChatRoomSearchNetworkModel.extractPersonalChats(): List<ChatRoomSearchResult.Room.PersonalChat> {
    return list.filterIsInstance<ChatRoomSearchItem.PersonalChat>().map { personalChat ->
        ChatRoomSearchResult.Room.PersonalChat(
            id = RoomId(personalChat.userId.value),
            title = personalChat.title,
            description = personalChat.description,
            avatarUrl = personalChat.avatarUrl?.let { UrlPath(it) },
            avatarName = personalChat.avatarName,
        )
    }
}
