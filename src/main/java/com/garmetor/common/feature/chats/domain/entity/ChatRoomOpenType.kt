/*
 * Two open kinds, Room and User, with ordinals 0 and 1.
 */
package com.garmetor.common.feature.chats.domain.entity

enum class ChatRoomOpenType {
    Room,
    User,
}
