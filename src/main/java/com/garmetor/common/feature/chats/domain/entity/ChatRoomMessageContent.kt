/*
 * Groups the optional extras a chat message can carry: a quoted answer, an image, a link and a
 * support rating, any of which may be null.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

@Immutable
data class ChatRoomMessageContent(
    val answer: Answer?,
    val image: Image?,
    val link: Link?,
    val rating: SupportRating?,
) {

    /**
     * Author details, text and optional image of the message this content answers.
     */
    @Immutable
    data class Answer(
        val userId: UserId,
        val message: String,
        val username: String,
        val avatarUrl: UrlPath?,
        val avatarName: String?,
        val image: Image?,
    )

    /**
     * Pairs a preview URL with the full image URL.
     */
    @Immutable
    data class Image(
        val preview: UrlPath,
        val url: UrlPath,
    )

    @Immutable
    data class Link(
        val url: UrlPath,
        val title: String,
        val text: String,
        val image: Image,
    )

    enum class SupportRating {
        None, Negative, Neutral, Positive;
    }
}
