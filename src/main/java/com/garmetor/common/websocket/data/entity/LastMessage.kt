package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param id - message id
 * @param roomId - room id
 * @param date - message date
 * @param message - text message
 */
@Serializable
data class LastMessage(
    val id: Long,
    @SerialName("room_id")
    val roomId: Long,
    val date: Long,
    val message: String,
)
