/*
 * Email auth result with a nullable message and an integer timer; decoding fails if timer is
 * absent.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AuthEmailResult(
    val message: String?,
    val timer: Int,
)
