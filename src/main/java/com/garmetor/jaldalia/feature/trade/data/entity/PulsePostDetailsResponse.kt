/*
 * Holds a post's details after decoding from JSON: its author, counters, like and favorite flags,
 * mentioned instrument symbols, image strings and comments. The serializer annotations change how
 * single fields are decoded.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.ExpectedLongSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and the two counts are decoded through the Expected serializers, and date through
 * LocalDateTimeSerializer. Status, date, user and author can be null. The flags and lists have no
 * default values, so decoding needs them present.
 */
@Serializable
data class PulsePostDetailsResponse(
    val status: String?,
    @Serializable(with = ExpectedLongSerializer::class)
    val id: Long,
    val topic: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    val user: String?,
    val author: PulseAuthorModel?,
    @SerialName("comments_count")
    @Serializable(with = ExpectedIntSerializer::class)
    val commentsCount: Int,
    @SerialName("likes_count")
    @Serializable(with = ExpectedIntSerializer::class)
    val likesCount: Int,
    @SerialName("is_liked")
    val isLiked: Boolean,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    @SerialName("mentioned_instruments_symbols")
    val mentionedInstrumentsSymbols: List<String>,
    @SerialName("post_images")
    val postImages: List<String>,
    val comments: List<String>
)
