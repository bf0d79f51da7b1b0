/*
 * Holds a decoded phone verification reply; timer reads the required resend_sec field.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationResponse(
    val result: String?,
    @SerialName("resend_sec")
    val timer: Int,
)
