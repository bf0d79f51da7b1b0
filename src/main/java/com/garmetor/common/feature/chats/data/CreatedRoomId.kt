/*
 * Wraps the roomId of a room-creation network response in a RoomId value.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel
import com.garmetor.core.domain.entity.RoomId

suspend fun createdRoomId(fromRemote: ChatRoomCreateNetworkModel): RoomId = RoomId(fromRemote.roomId)
