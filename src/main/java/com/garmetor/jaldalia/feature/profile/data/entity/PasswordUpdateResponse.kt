/*
 * Decodes the JSON reply to a password update: nullable auth data and the need_otp flag.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import com.garmetor.common.feature.auth.data.entity.AuthModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordUpdateResponse(
    @SerialName("auth") val auth: AuthModel?,
    @SerialName("need_otp") val needOtp: Boolean,
)
