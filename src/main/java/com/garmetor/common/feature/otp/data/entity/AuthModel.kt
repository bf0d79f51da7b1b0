/*
 * Auth data whose JSON keys token, token_expire and secret_id map to token, expires and secret;
 * only token may be null.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthModel(
    val id: Long,
    @SerialName("token") val token: String?,
    @SerialName("token_expire") val expires: String,
    @SerialName("secret_id") val secret: String,
)
