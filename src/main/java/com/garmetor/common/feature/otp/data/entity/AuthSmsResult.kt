/*
 * SMS auth result with a nullable message and an integer timer; decoding fails if timer is absent.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AuthSmsResult(
    val message: String?,
    val timer: Int,
)
