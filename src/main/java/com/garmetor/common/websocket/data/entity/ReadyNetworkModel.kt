/*
 * Describes a ready message, decoded by kotlinx.serialization, as a WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys time_zone, chat_role and vip_status map to camelCase properties, and no field has a
 * default value.
 */
@Serializable
data class ReadyNetworkModel(
    val id: Long,
    val token: String,
    val time: Long,
    @SerialName("time_zone")
    val timeZone: String,
    @SerialName("chat_role")
    val chatRole: Int,
    @SerialName("vip_status")
    val vipStatus: Int
) : WebSocketResponse
