/*
 * Maps the JSON keys sumsub_token and sumsub_final to token and isFinal for kotlinx.serialization
 * decoding.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SumSubStatusResponse(
    @SerialName("sumsub_token")
    val token: String,
    @SerialName("sumsub_final")
    val isFinal: Boolean,
)
