/*
 * Deserializable record of one challenge participant, with the JSON key client_uid mapped to
 * clientUid.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Points are decoded through ExpectedStringSerializer instead of the default String serializer,
 * and avatar and rating may be null.
 */
@Serializable
data class ChallengeUser(
    @SerialName("client_uid") val clientUid: String,
    val username: String,
    val avatar: String?,
    @Serializable(ExpectedStringSerializer::class) val points: String,
    val rating: Int?
)
