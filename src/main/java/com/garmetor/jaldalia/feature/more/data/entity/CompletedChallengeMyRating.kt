/*
 * Serializable rating entry from the my_rating list of a completed challenge, mapping snake_case
 * JSON keys such as client_id and last_update.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ChallengeUser, points uses the default String serializer and rating is a non-null Int, so
 * a null rating fails decoding.
 */
@Serializable
data class CompletedChallengeMyRating(
    @SerialName("client_id") val clientId: String,
    val username: String,
    val avatar: String?,
    val role: String,
    @SerialName("client_uid") val clientUid: String,
    val points: String,
    @SerialName("last_update") val lastUpdate: String,
    val rating: Int
)
