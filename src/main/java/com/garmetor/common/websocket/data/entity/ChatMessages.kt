/*
 * Holds chat messages keyed by a Long, plus whether all are loaded.
 */
package com.garmetor.common.websocket.data.entity

data class ChatMessages(
    val list: Map<Long, MessageNetworkModel>,
    val allMessagesLoaded: Boolean,
)
