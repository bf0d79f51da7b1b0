/*
 * Decodes a required scheme model with nullable trigger, message, timer and contact fields.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestResult(
    val model: OtpSchemeModel,
    val trigger: OtpTriggerModel?,
    val message: String?,
    val timer: Int?,
    @SerialName("user_contact") val userContact: String?
)
