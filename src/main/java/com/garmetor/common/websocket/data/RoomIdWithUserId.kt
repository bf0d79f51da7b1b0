/*
 * Pairs a chat room id, wrapped in the RoomId value class, with a user id; the constructor is
 * private, so callers build instances through create.
 */
package com.garmetor.common.websocket.data

import com.garmetor.core.domain.entity.UserId

data class RoomIdWithUserId private constructor(
    val roomId: RoomId,
    val userId: UserId,
) {

    @JvmInline
    value class RoomId(val value: Long)

    companion object {
        fun create(roomId: Long, userId: UserId): RoomIdWithUserId {
            return RoomIdWithUserId(RoomId(roomId), userId)
        }
    }
}
