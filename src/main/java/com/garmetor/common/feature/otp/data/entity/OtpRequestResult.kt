package com.garmetor.common.feature.otp.data.entity

import app.serialization2.AuthFlowType
import app.serialization2.ChannelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only model is non-null here; timer is read from the "timer" key, not resend_sec.
 */
@Serializable
internal data class OtpRequestResult(
    val model: ChannelType,
    val trigger: AuthFlowType?,
    val message: String?,
    val timer: Int?,
    @SerialName("user_contact") val userContact: String?
)
