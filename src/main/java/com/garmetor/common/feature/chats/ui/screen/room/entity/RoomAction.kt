/*
 * Lists the menu entries for a whole room; destructiveAction is true only for leaving a channel or
 * group and for blocking or unblocking a user.
 */
package com.garmetor.common.feature.chats.ui.screen.room.entity

enum class RoomAction(
    val destructiveAction: Boolean,

) {
    CopyChannelLink(false),
    CopyGroupLink(false),
    CopyChatLink(false),
    TurnOffNotifications(false),
    TurnOnNotifications(false),
    OpenChannelInfo(false),
    OpenGroupInfo(false),
    OpenUserInfo(false),
    LeaveChannel(true),
    LeaveGroup(true),
    BlockUser(true),
    UnblockUser(true),
}
