/*
 * Groups one server's quotes by string key in an insertion-ordered LinkedHashMap;
 * QuoteUpdateSerializer, not generated code, defines its JSON form.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.QuoteUpdateSerializer
import java.util.LinkedHashMap
import kotlinx.serialization.Serializable

@Serializable(QuoteUpdateSerializer::class)
data class QuoteUpdateNetworkModel(
    val server: String,
    val quotes: LinkedHashMap<String, QuoteNetworkModel>
) : WebSocketResponse
