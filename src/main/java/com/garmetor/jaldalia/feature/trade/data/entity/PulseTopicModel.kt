/*
 * Decoded topic with its text, like and comment counters, author, the current user's like and
 * favorite flags, mentioned instrument symbols and image strings.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must appear; date may be
 * null and is parsed by LocalDateTimeSerializer.
 */
@Serializable
data class PulseTopicModel(
    @SerialName("id") val id: Long,
    @SerialName("topic") val topic: String,
    @SerialName("date") @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime?,
    @SerialName("comments_count") val commentsCount: Int,
    @SerialName("likes_count") val likesCount: Int,
    @SerialName("author") val author: PulseAuthorModel,
    @SerialName("is_liked") val isLiked: Boolean,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("mentioned_instruments_symbols")
    val mentionedInstrumentsSymbols: List<String>,
    @SerialName("post_images") val postImages: List<String>
)
