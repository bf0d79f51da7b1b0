/*
 * Carries a room identifier with a boolean switch state; data-class equality compares both.
 */
package com.garmetor.common.feature.chats.domain.entity

import com.garmetor.core.domain.entity.RoomId

data class ChatRoomNotifySwitchEvent(
    val id: RoomId,
    val enabled: Boolean,
)
