/*
 * Same shape as the recovery response: nullable message, required timer from resend_sec.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpRegistrationSchemeResponse(
    val message: String?,
    @SerialName("resend_sec") val timer: Int
)
