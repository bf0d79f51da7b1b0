/*
 * Maps the JSON strings for the code delivery scheme onto enum values through @SerialName.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OtpSchemeModel {

    @SerialName("authEmail")
    Email,

    @SerialName("authSms")
    Sms,

    @SerialName("authGoogle")
    Google,
}
