/*
 * Serializable WebSocket response carrying link and image data for a chat room; either part may be
 * null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageLoadLinkNetworkModel(
    val roomId: Long,
    val link: Link?,
    val image: Image?
): WebSocketResponse {

    @Serializable
    data class Link(
        val url: String,
        val title: String,
        val text: String,
        val image: Image
    )

    /**
     * Used both for the optional outer image and for the image that every Link must have.
     */
    @Serializable
    data class Image(
        val path: String,
        val preview: String,
        val url: String,
    )
}
