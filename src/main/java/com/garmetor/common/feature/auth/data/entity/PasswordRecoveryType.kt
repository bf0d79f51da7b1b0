/*
 * Maps the wire names of the recovery channel to the enum; "phone" decodes to Sms.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of password recovery.
 */
@Serializable
enum class PasswordRecoveryType {
    @SerialName("email")
    Email,

    @SerialName("phone")
    Sms,
}
