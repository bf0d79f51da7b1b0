/*
 * Models a password update reply for kotlinx.serialization: an AuthModel that may be null, plus
 * the JSON key need_otp mapped to needOtp.
 */
package com.garmetor.common.feature.profile.data.entity

import com.garmetor.common.feature.auth.data.entity.AuthModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordUpdateResponse(
    val auth: AuthModel?,
    @SerialName("need_otp")
    val needOtp: Boolean,
)
