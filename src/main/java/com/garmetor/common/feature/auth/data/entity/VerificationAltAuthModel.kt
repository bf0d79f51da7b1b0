/*
 * Decodes a title, the active OTP type and name, and the available verification options.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationAltAuthModel(
    val title: String,
    @SerialName("active_otp_type")
    val activeOtpType: String?,
    @SerialName("active_otp_name")
    val activeOtpName: String?,
    @SerialName("availability_list")
    val availabilityList: List<Availability>
) {
    @Serializable
    data class Availability(val type: String, val name: String)
}
