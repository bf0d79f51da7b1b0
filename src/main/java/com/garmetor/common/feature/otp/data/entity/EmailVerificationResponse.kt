/*
 * Holds an email verification reply; timer is read from the required resend_sec key.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationResponse(
    val result: String?,
    @SerialName("resend_sec") val timer: Int,
)
