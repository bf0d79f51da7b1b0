/*
 * Gets the room id by composing CheckSessionScreen and returning its result, which can be null.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionScreen
import com.garmetor.core.domain.entity.RoomId

object ChatsFlowRoomId : @Composable () -> RoomId? {
    @Composable
    override fun invoke(): RoomId? = CheckSessionScreen()
}
