/*
 * Packs room details, loaded messages and the user mode into one Triple, the shape that
 * roomLoadedState destructures, so the three values can travel together as a single argument.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages

internal val chatRoomTriple: suspend (ChatRoomDetails, ChatRoomMessages, UserMode) -> Triple<ChatRoomDetails, ChatRoomMessages, UserMode> = { details, messages, contractors -> Triple(details, messages, contractors) }
