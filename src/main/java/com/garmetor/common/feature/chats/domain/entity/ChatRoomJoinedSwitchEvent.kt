/*
 * Carries a room id with its new joined state, true or false.
 */
package com.garmetor.common.feature.chats.domain.entity

import com.garmetor.core.domain.entity.RoomId

data class ChatRoomJoinedSwitchEvent(
    val id: RoomId,
    val joined: Boolean,
)
