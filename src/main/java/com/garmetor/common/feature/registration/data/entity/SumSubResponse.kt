/*
 * Decoded reply mapping snake_case SumSub keys to a required token and a nullable final flag.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SumSubResponse(
    @SerialName("sumsub_user_token")
    val sumSubToken: String,
    @SerialName("sumsub_final")
    val sumSubFinal: Boolean?,
)
