/*
 * Decodes a nullable message and a required integer read from JSON key resend_sec.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpPasswordRecoverySchemeResponse(
    val message: String?,
    @SerialName("resend_sec") val timer: Int
)
