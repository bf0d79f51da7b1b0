/*
 * Sealed serializable root for WebSocket responses, letting kotlinx.serialization decode its
 * subtypes.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
sealed interface WebSocketResponse
