/*
 * Splits member roles into separate enums for chats and channels, so Chat.Moderator and
 * Channel.Moderator are different values that never compare equal.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface RoomRole {
    enum class Chat: RoomRole {
        Client,
        Official,
        Moderator,
    }
    enum class Channel: RoomRole {
        User,
        Moderator,
        Creator,
    }
}
