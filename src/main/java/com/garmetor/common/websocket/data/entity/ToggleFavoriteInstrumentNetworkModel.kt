/*
 * Carries an instrument symbol and its favorite flag as a WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ToggleFavoriteInstrumentNetworkModel(
    val symbol: String,
    val isFavorite: Boolean
) : WebSocketResponse
