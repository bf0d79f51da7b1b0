/*
 * Describes an outgoing chat message as text plus optional content whose image path, replied-to
 * message id, location and link are each nullable.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class MessageToSend(
    val message: String,
    val content: Content?,
) {
    @Immutable
    data class Content(
        val imagePath: String?,
        val answerMessageId: MessageId?,
        val location: String?,
        val link: Link?,
    ) {
        /**
         * Once a link is attached, all four of its fields are required.
         */
        @Immutable
        data class Link(
            val url: UrlPath,
            val title: String,
            val text: String,
            val imagePath: String,
        )
    }
}
