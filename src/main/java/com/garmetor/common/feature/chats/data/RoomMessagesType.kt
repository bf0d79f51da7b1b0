/*
 * Returns the type field of a room network model unchanged.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.websocket.data.entity.RoomNetworkModel

suspend fun roomMessagesType(fromRemote: RoomNetworkModel): Int = fromRemote.type
