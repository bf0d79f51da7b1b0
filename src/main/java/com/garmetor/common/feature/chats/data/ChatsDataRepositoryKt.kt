/*
 * Gathers chat data constants and small mappers that turn file extensions into MIME types and room
 * kinds into the integer codes sent to the server.
 */
@file:JvmName("ChatsDataRepositoryKt")

package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.domain.entity.RoomToCreate

private const val AVATAR_KEY = "avatar"
private const val DESCRIPTION_KEY = "description"
private const val LAST_MESSAGE_ID_KEY = "lastMessageId"
private const val MAXIMUM_IMAGE_SIZE_MB = 15
/**
 * The L suffix makes the product a Long, so 1024 * 1024 * 15 evaluates to 15,728,640 bytes, which
 * is the 15 MB image limit.
 */
internal const val MAXIMUM_IMAGE_SIZE_BYTES = 1024 * 1024L * MAXIMUM_IMAGE_SIZE_MB
private const val MESSAGE_ID_KEY = "messageId"
private const val RATING_KEY = "rating"
private const val ROOM_ID_KEY = "roomId"
private const val SEARCH_KEY = "search"
private const val TITLE_KEY = "title"
private const val TYPE_KEY = "type"
private const val URL_KEY = "url"
private const val USER_ID_KEY = "userId"
private const val USER_ID_TARGET_KEY = "userIdTarget"
private const val VALUE_KEY = "value"

// Unknown extensions fall back to a generic image type
internal fun String.toMimeType() = when (this) {
    "jpeg" -> "image/jpeg"
    "jpg" -> "image/jpg"
    "png" -> "image/png"
    "gif" -> "image/gif"
    "pdf" -> "application/pdf"
    else -> "image/*"
}

// Room type codes expected by the server
internal val RoomToCreate.Type.networkValue: Int
    get() = when (this) {
        // The when has no else branch, so every Type value must be mapped here or the getter will
        // not compile.
        RoomToCreate.Type.Chat -> 2
        RoomToCreate.Type.Channel -> 4
    }
