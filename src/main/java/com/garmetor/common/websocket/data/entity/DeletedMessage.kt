/*
 * Serializable pair of a message id and its room id, mapped from the JSON key room_id.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletedMessage(
    val id: Long,
    @SerialName("room_id")
    val roomId: Long,
)
