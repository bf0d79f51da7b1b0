/*
 * Models a message's content for kotlinx.serialization, with answer, image, link and support
 * history each nullable. Snake_case JSON keys map through SerialName, and the user id is decoded
 * with UserIdSerializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.data.network.serialization.UserIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageContentNetworkModel(
    val answer: Answer?,
    val image: Image?,
    val link: Link?,
    @SerialName("support_history")
    val supportHistory: SupportHistory?,
) {

    /**
     * Builds content carrying only a support history, with answer, image and link all null.
     */
    constructor(supportHistory: SupportHistory?) : this(null, null, null, supportHistory)

    @Serializable
    data class Answer(
        val message: String,
        @SerialName("user_id")
        @Serializable(with = UserIdSerializer::class)
        val userId: UserId,
        val username: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        val image: Image?,
    )

    @Serializable
    data class Image(
        val preview: String?,
        val url: String?,
    ) {
        // True only when both strings are non-blank, so a blank preview makes the image invalid
        // whatever the url holds.
        val isValid: Boolean = !preview.isNullOrBlank() && !url.isNullOrBlank()
    }

    @Serializable
    data class Link(
        val url: String?,
        val title: String?,
        val text: String?,
        val image: Image,
    ) {
        /**
         * A link with full text is still invalid if its nested image lacks a preview or url.
         */
        val isValid: Boolean = !url.isNullOrBlank() && !title.isNullOrBlank()
                && !text.isNullOrBlank() && image.isValid
    }

    @Serializable
    data class SupportHistory(
        @SerialName("rating")
        val rating: Int?,
    )
}
