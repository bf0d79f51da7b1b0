/*
 * Carries one winner of a completed challenge, decoded from JSON whose snake_case keys are mapped
 * to Kotlin names.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Points and lastUpdate stay raw strings; only avatar and prize accept null.
 */
@Serializable
data class CompletedChallengeWinner(
    @SerialName("client_id") val clientId: String,
    @SerialName("username") val username: String,
    @SerialName("avatar") val avatar: String?,
    @SerialName("role") val role: String,
    @SerialName("client_uid") val clientUid: String,
    @SerialName("points") val points: String,
    @SerialName("last_update") val lastUpdate: String,
    @SerialName("rating") val rating: Int,
    @SerialName("prize") val prize: String?,
)
