package com.garmetor.common.websocket.data.entity

import app.model.SerializableEntity
import kotlinx.serialization.Serializable

/**
 * Keys serialize as roomId and value, without the snake_case renaming used elsewhere.
 */
@Serializable
data class ChatRoomNotifySwitchNetworkModel(
    val roomId: Long,
    val value: Boolean
) : SerializableEntity
