/*
 * Decodes a status string plus an error that may be null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradeResponse(
    val status: String,
    val error: String?
)
