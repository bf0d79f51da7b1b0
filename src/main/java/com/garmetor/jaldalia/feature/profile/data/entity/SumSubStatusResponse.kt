/*
 * Maps a JSON status body onto a token string and a boolean finality flag, read from the
 * sumsub_token and sumsub_final keys.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SumSubStatusResponse(
    @SerialName("sumsub_token")
    val token: String,
    @SerialName("sumsub_final")
    val isFinal: Boolean
)
