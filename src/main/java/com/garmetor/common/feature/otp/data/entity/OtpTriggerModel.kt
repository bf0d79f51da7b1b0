/*
 * Maps the two JSON trigger strings onto enum values through @SerialName.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OtpTriggerModel {

    @SerialName("code_secure")
    Login,

    @SerialName("code_email")
    EmailVerification,
}
