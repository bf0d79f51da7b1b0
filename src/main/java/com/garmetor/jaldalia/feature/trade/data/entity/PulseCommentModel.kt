/*
 * Describes one comment decoded with kotlinx.serialization. The id, like count and both reply
 * references go through custom number serializers, and date goes through a LocalDateTime
 * serializer. Author details nest in a PulseCommentatorModel.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, comment and date have no defaults. Every other field becomes null when its key is
 * absent. The replay_comment and reply_comment_id keys fill two separate properties.
 */
@Serializable
data class PulseCommentModel(
    @Serializable(with = com.garmetor.core.data.network.serialization.ExpectedLongSerializer::class)
    val id: Long,
    val comment: String,
    @Serializable(with = com.garmetor.core.data.network.serialization.LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    @SerialName("replay_comment")
    @Serializable(with = com.garmetor.core.data.network.serialization.ExpectedLongSerializer::class)
    val replayComment: Long? = null,
    @SerialName("reply_comment_id")
    @Serializable(with = com.garmetor.core.data.network.serialization.ExpectedLongSerializer::class)
    val replyCommentId: Long? = null,
    val username: String? = null,
    @SerialName("likes_count")
    @Serializable(with = com.garmetor.core.data.network.serialization.ExpectedIntSerializer::class)
    val likesCount: Int? = null,
    val image: String? = null,
    val commentator: PulseCommentatorModel? = null,
)
