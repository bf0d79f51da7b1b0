/*
 * Decodes a nullable message plus a required integer timer from JSON key resend_sec.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpValidationResponse(
    val message: String?,
    @SerialName("resend_sec") val timer: Int
)
